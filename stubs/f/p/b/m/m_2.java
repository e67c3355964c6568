// Replacement for StarrySky's play state: the song (a) and the state name (c): PLAYING, PAUSE, STOP, ERROR, BUFFERING.
package f.p.b.m;

import com.lzx.starrysky.SongInfo;

public class m_2 {
    public final SongInfo a;
    public final String c;

    public m_2(SongInfo song, String state) {
        a = song;
        c = state;
    }
}
