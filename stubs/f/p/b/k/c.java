// Replacement for StarrySky's interceptor callback: a(song) lets the song go on, b(error) stops it.
package f.p.b.k;

import com.lzx.starrysky.SongInfo;

public interface c {
    void a(SongInfo songInfo);

    void b(Throwable error);
}
