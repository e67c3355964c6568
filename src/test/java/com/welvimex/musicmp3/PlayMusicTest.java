/*
 * Robolectric tests that start playback the way the app does and check what follows: the mini
 * player after a home tap, and the play-error toast when a song has no usable source or its data
 * source throws. Each test waits on the main looper, through AppRun.until or the shadow looper, so
 * posted playback work has run before it asserts.
 */
package com.welvimex.musicmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.MainActivity;
import com.welvimex.musicmp3.ui.widget.BraleRexView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.playback.PlayRequest;
import player.PlayerManager;

/** Playing music: a tapped song plays its list from there, through App's interceptor and state listener. */
@RunWith(RobolectricTestRunner.class)
public class PlayMusicTest {
    @Test
    public void tappedLocalSongPlaysItsListAndShowsInTheMiniPlayer() {
        // Songs.three inserts each download at index 0, so this list is C, B, A.
        List<SongInfo> songs = Songs.three();
        MainActivity activity = Songs.playFromHome("Song B");
        // The whole three-song list is expected here, not a one-song list, because tapping B
        // passes along every song listed on home.
        assertEquals(songs, f.p.b.e_2.d().m());
        // Two simulated seconds of posted main-looper work let the mini player fill in its title
        // and move its progress bar above zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BraleRexView mini = activity.findViewById(R.id.mini_player);
        assertEquals(View.VISIBLE, mini.getVisibility());
        assertEquals("Song B", mini.titleView.getText().toString());
        assertTrue(mini.progressBar.getProgress() > 0);
    }

    @Test
    public void songWithoutAddressStopsAtTheHiddenResolverAndFails() {
        MainActivity activity = AppRun.start();
        SongInfo online = new SongInfo();
        online.H("x");
        online.I("Online");
        // With no playable info registered for this song, it cannot play from a file and goes to
        // the app's resolver instead.
        online.M("VxAnBQALFkoHICkJDQA=");
        PlayerManager.getInstance().playMusic(Collections.singletonList(online), 0);
        String failed = activity.getString(R.string.playdsd_errsor);
        // The test waits for the generic play-error toast and then for the sticky PlayRequest to
        // leave the bus, so the request has fully ended before the checks run.
        AppRun.until(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        AppRun.until(() -> EventBus.getDefault().getStickyEvent(PlayRequest.class) == null);
        // showedToast searches every toast shown so far, so it passes even when the play-error
        // toast is the latest one.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.song_url_faild)));
        assertFalse(f.p.b.e_2.d().isPlaying());
    }

    @Test
    public void songMediaPlayerCannotPlayShowsTheErrorAndForgetsItsAddress() {
        MainActivity activity = AppRun.start();
        SongInfo song = Songs.local("bad", "Bad", "Nobody", true);
        // Registering an exception for this data source makes setting it as a source throw, even
        // though Songs.local registered it as playable.
        ShadowMediaPlayer.addException(DataSource.toDataSource(song.r()), new IOException("unsupported"));
        PlayerManager.getInstance().playMusic(Collections.singletonList(song), 0);
        AppRun.until(() -> activity.getString(R.string.playdsd_errsor).equals(ShadowToast.getTextOfLatestToast()));
        // The failure empties r(), which is the value used as the data source above.
        assertEquals("", song.r());
        assertFalse(f.p.b.e_2.d().isPlaying());
    }
}
