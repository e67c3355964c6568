/*
 * Forwards each call to the object e_2.d() returns and passes arguments and results through
 * unchanged, keeping no state of its own. One instance is built when the class loads and
 * getInstance always returns it, so every caller shares its urlChecker.
 */
package player;

import com.lzx.starrysky.SongInfo;

import java.util.List;

import f.p.b.e_2;
import media.player.core.check.UrlChecker;

// The app's handle on the player (StarrySky's e_2.d()).
public class PlayerManager {

    private static final PlayerManager instance = new PlayerManager();

    public final UrlChecker urlChecker = new UrlChecker();

    public static PlayerManager getInstance() {
        return instance;
    }

    public void playMusic(List<SongInfo> songs, int index) {
        e_2.d().e(songs, index);
    }

    public boolean isPlaying() {
        return e_2.d().isPlaying();
    }

    public void pause() {
        e_2.d().p();
    }

    public SongInfo getNowPlayingSong() {
        return e_2.d().o();
    }

    public List<SongInfo> getPlayList() {
        return e_2.d().m();
    }

    public long getCurrentPosition() {
        return e_2.d().x();
    }

    public long getDuration() {
        return e_2.d().getDuration();
    }

    public int getAudioSessionId() {
        return e_2.d().getAudioSessionId();
    }
}
