// Replacement for StarrySky's player event listener (added with StarrySky.with().k().e(owner, listener)).
package f.p.b;

import com.lzx.starrysky.SongInfo;

public interface a_2 {
    // playing
    void e();

    // paused
    void f();

    // failed
    void b(int errorCode, String errorMsg);

    // song finished
    void d();

    // another song starts
    void c(SongInfo songInfo);

    // stopped
    void a();
}
