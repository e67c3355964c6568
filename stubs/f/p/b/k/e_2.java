// Replacement for StarrySky's interceptor: runs before each song plays and lets it go on or fails it through the callback.
package f.p.b.k;

import com.lzx.starrysky.SongInfo;

public interface e_2 {
    void a(SongInfo songInfo, f.p.a.e_2 mainLooper, c callback);
}
