/*
 * Robolectric tests of MusicEQActivity, the video player, and of the floating window it hands off
 * to. The player is reached from the now-playing screen's MV button or started directly with
 * startWithList. Before each test, two one-minute music videos, a and b, are stored as downloads
 * with real files. Tests press controls with clicks, drive the seek bar through its shadow
 * listener and move simulated time on the looper. They read results from views, static state such
 * as AppSettings and App.musicPrefs, and intents captured by the shadows.
 */
package com.welvimex.musicmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.MainActivity;
import com.welvimex.musicmp3.ui.MusicActivity;
import com.welvimex.musicmp3.ui.MusicEQActivity;
import com.welvimex.musicmp3.utils.FloatVideoController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.StringDecoder;
import app.lyric.LyricsSettings;
import app.media.AppSettings;
import modules.floating.window.FloatWindow;
import modules.floating.window.core.handler.ThumbnailCallback;

/** The video player (MusicEQActivity), its queue and the floating window, opened from the start. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    @Before
    public void downloadedVideos() {
        // static: the player and the video player of an earlier test in this JVM
        f.p.b.e_2.d().d();
        MusicEQActivity.isForeground = false;
        // Storing b and then a is what, in these tests, leaves Song B as the next and last song
        // after Song A.
        downloaded("b", "Song B");
        downloaded("a", "Song A");
    }

    @After
    public void close() throws Exception {
        AppRun.close();
    }

    // a Downloaded row for a one-minute music video whose file is on the device
    static void downloaded(String id, String title) {
        SongInfo video = Songs.onlineSong(id, title);
        // The online video takes the value of a real local file. That value is then made playable
        // for 60 s, replacing the 5 minutes Songs.local registered, and TestStore.download stores
        // it all in one row.
        video.J(Songs.local(id, title, "", true).r());
        video.F(true);
        Songs.playable(video.r(), 60_000);
        TestStore.download(video);
    }

    // the home's downloaded song tapped, then the now-playing screen from the mini player
    static MusicActivity playFromHome(String title) {
        MainActivity main = Songs.playFromHome(title);
        LyricsSettings.setUseLocalLyric(true);
        return Songs.openNowPlaying(main).get();
    }

    // the now-playing screen's MV button
    static ActivityController<MusicEQActivity> openVideoPlayer(MusicActivity music) {
        music.findViewById(R.id.icon_mv_play).performClick();
        // AppRun.open wraps the activity the click started, so the test gets a controller for it.
        return AppRun.open(MusicEQActivity.class);
    }

    @Test
    public void playsTheDownloadedVideoWithItsControls() {
        MusicEQActivity video = openVideoPlayer(playFromHome("Song A")).get();
        // Video playback starts asynchronously, so each check first waits for the player view to
        // report playing.
        AppRun.until(() -> video.playerView.isPlaying());
        assertEquals("Song A", video.titleView.getText().toString());
        // Song A was playing through f.p.b.e_2.d() after playFromHome, and that stops once the
        // video plays.
        assertFalse(f.p.b.e_2.d().isPlaying());

        video.nextButton.performClick();
        AppRun.until(() -> video.playerView.isPlaying());
        assertEquals("Song B", video.titleView.getText().toString());
        video.nextButton.performClick();
        AppRun.idle();
        // Next from B, the last of two, only shows no_next_song. Prev then returns to A.
        assertTrue(ShadowToast.showedToast(video.getString(R.string.no_next_song)));
        video.prevButton.performClick();
        AppRun.until(() -> video.playerView.isPlaying());
        assertEquals("Song A", video.titleView.getText().toString());

        video.playPauseView.performClick();
        // Play/pause toggles synchronously, so no idle is needed between the click and the check.
        assertFalse(video.playerView.isPlaying());
        video.playPauseView.performClick();
        assertTrue(video.playerView.isPlaying());

        video.playModeButton.performClick();
        // Play mode cycles through three values read back by AppSettings.getLaunchCount: 0, then 1
        // after one click, and back to 0 after three.
        assertEquals(1, AppSettings.getLaunchCount());
        video.playModeButton.performClick();
        video.playModeButton.performClick();
        assertEquals(0, AppSettings.getLaunchCount());

        SeekBar.OnSeekBarChangeListener seek = shadowOf(video.progressBar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(video.progressBar);
        video.progressBar.setProgress(50);
        // The listener is driven by hand: start tracking, setProgress(50), stop tracking.
        seek.onStopTrackingTouch(video.progressBar);
        AppRun.idle();
        // On the 60 000 ms video, 50 must land at 30 000 ms or later, so progress runs 0 to 100 as
        // a share of the duration.
        assertTrue(video.playerView.getCurrentPosition() >= 30_000);

        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    @Test
    public void backgroundPlayHandsTheSongToTheAudioPlayerAtItsPosition() {
        MusicEQActivity video = openVideoPlayer(playFromHome("Song A")).get();
        AppRun.until(() -> video.playerView.isPlaying());
        // The seek to 20 s lets the handoff check that the position is kept.
        video.playerView.seekTo(20_000);
        AppRun.idle();

        video.findViewById(R.id.bg_play_iv).performClick();
        AppRun.until(() -> f.p.b.e_2.d().isPlaying());
        assertTrue(video.isFinishing());
        assertEquals("Song A", f.p.b.e_2.d().o().q());
        // bg_play_iv finishes the video player and has f.p.b.e_2.d() play Song A, with x() at
        // least 20 000, and shows the start_bg_play toast.
        assertTrue(f.p.b.e_2.d().x() >= 20_000);
        assertTrue(ShadowToast.showedToast(video.getString(R.string.start_bg_play)));
    }

    @Test
    public void queueSheetPlaysTheTappedSongAndItsRowMenuWorks() {
        MusicEQActivity video = openVideoPlayer(playFromHome("Song A")).get();
        video.findViewById(R.id.pop_iv).performClick();
        AppRun.idle();
        Dialog queue = ShadowDialog.getLatestDialog();
        View rows = queue.findViewById(R.id.recycler_view);
        // pop_iv opens the queue as a dialog whose list holds both stored videos.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) rows).getAdapter().getItemCount());

        AppRun.tap(rows, "Song B");
        AppRun.until(() -> video.playerView.isPlaying());
        assertEquals("Song B", video.titleView.getText().toString());
        // Tapping a row plays that song in the same player and closes the sheet.
        assertFalse(queue.isShowing());

        video.findViewById(R.id.pop_iv).performClick();
        AppRun.idle();
        View row = AppRun.tappable(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), "Song A");
        // For a downloaded video, the row hides its download button.
        assertEquals(View.GONE, row.findViewById(R.id.download_btn).getVisibility());
        row.findViewById(R.id.menu_btn).performClick();
        AppRun.choose("Share");
        Intent share = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Song A"));
    }

    @Test
    public void toolbarAddsToAPlaylistAndShares() {
        String id = TestStore.playlist("Favourites");
        MusicEQActivity video = openVideoPlayer(playFromHome("Song A")).get();
        AppRun.until(() -> video.playerView.isPlaying());
        // The video is downloaded, so the toolbar hides Download.
        assertFalse(video.toolbar.getMenu().findItem(R.id.action_download).isVisible());

        video.toolbar.getMenu().performIdentifierAction(R.id.action_playlist, 0);
        AppRun.idle();
        ListView picker = AppRun.findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(2, picker.getAdapter().getCount());
        // Position 1 is Favourites, the only stored playlist, and the other entry sits at 0. The
        // add is confirmed by waiting on that id's stored songs.
        picker.performItemClick(null, 1, 1);
        AppRun.until(() -> app.ads.AppUtils.getPlaylistSongs(id).size() == 1);
        assertEquals("Song A", app.ads.AppUtils.getPlaylistSongs(id).get(0).q());

        video.toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        // This share starts from the application context, so the chooser is read from the
        // application's shadow, not the activity's.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void floatingWindowAsksForThePermissionThenGoesOnWithTheVideo() {
        ActivityController<MusicEQActivity> controller = openVideoPlayer(playFromHome("Song A"));
        MusicEQActivity video = controller.get();
        AppRun.until(() -> video.playerView.isPlaying());
        video.playerView.seekTo(20_000);
        AppRun.idle();

        video.findViewById(R.id.playlist_iv).performClick();
        AppRun.idle();
        // Without the overlay permission, playlist_iv starts MANAGE_OVERLAY_PERMISSION for a
        // result instead of opening the window.
        Intent ask = shadowOf(video).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // The permission is granted and RESULT_OK is fed back, which must finish the video player
        // and open the floating window.
        shadowOf(video).receiveResult(ask, Activity.RESULT_OK, null);
        AppRun.idle();
        assertTrue(video.isFinishing());
        // The activity is taken through pause, stop and destroy, so the floating window has to
        // keep playing once it is gone.
        controller.pause().stop().destroy();

        com.dueeeke.videoplayer.player.VideoView window = (com.dueeeke.videoplayer.player.VideoView) FloatWindow.getView();
        // The window's view is a VideoView whose second child is the controller holding the
        // buttons.
        FloatVideoController floating = (FloatVideoController) window.getChildAt(1);
        AppRun.until(() -> window.isPlaying());
        assertTrue(window.getCurrentPosition() >= 20_000);

        floating.playPauseView.performClick();
        assertFalse(window.isPlaying());
        floating.playPauseView.performClick();
        assertTrue(window.isPlaying());
        floating.scaleView.performClick();
        // scaleView stores 2 under this key (read with a default of 1) and widens the window to
        // width/9*8 in integer math. For example, 1080 gives 960.
        assertEquals(2, App.musicPrefs.getInt(StringDecoder.decode("Qg8sFxA7EEcCLxM="), 1));
        assertEquals(app.media.MusicHelper.getScreenWidth() / 9 * 8,
                ThumbnailCallback.instance.getHolder(null).layoutParams.width);

        floating.closeView.performClick();
        AppRun.idle();
        // Close removes the window's holder and stops playback.
        assertNull(ThumbnailCallback.instance.getHolder(null));
        assertFalse(window.isPlaying());
    }

    @Test
    public void exitRunsTheInterstitialPathWithNoAdAndCloses() {
        // With 5 stars already stored, the test expects back to start no activity at all.
        App.instance.getSharedPreferences(com.bralerex.materialdialogs.RatingActivity.PREFS, 0).edit().putInt("stars", 5).apply();
        ActivityController<MusicEQActivity> controller = openVideoPlayer(playFromHome("Song A"));
        // Intents started while opening are cleared, so only what back starts is checked.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // as the online lists start it (startWithList): a song with a Downloaded row plays its file, one without asks the
    // resolver, whose hidden addresses fail: the error state
    @Test
    public void playsTheDownloadedFileOfASongOrAsksTheResolver() {
        MusicEQActivity.startWithList(App.instance, Songs.onlineSong("a", "Song A"),
                new ArrayList<>(java.util.Arrays.asList(Songs.onlineSong("a", "Song A"), Songs.onlineSong("c", "Song C"))));
        MusicEQActivity video = AppRun.open(MusicEQActivity.class).get();
        AppRun.until(() -> video.playerView.isPlaying());
        video.nextButton.performClick();
        // The wait is on the controller's f view becoming visible, the sign this test uses for the
        // error state after next moves to Song C.
        AppRun.until(() -> video.videoController.f.getVisibility() == View.VISIBLE);
        assertEquals("Song C", video.titleView.getText().toString());
        // playing is the play/pause view's own flag, which stays off when Song C gets no source.
        assertFalse(video.playPauseView.playing);
    }

    // from a list (startWithList) the floating window goes on to the next song, and "go home" reopens that one
    @Test
    public void floatingWindowPlaysTheNextSongAndGoesHomeWithIt() {
        ArrayList<SongInfo> songs = app.ads.AppUtils.queryLocalSongs(App.instance);
        // The list holds the two videos from @Before. Given the check below, its first song is
        // Song A.
        MusicEQActivity.startWithList(App.instance, songs.get(0), songs);
        ActivityController<MusicEQActivity> controller = AppRun.open(MusicEQActivity.class);
        // The permission is granted before the click, so playlist_iv opens the window without
        // asking.
        ShadowSettings.setCanDrawOverlays(true);
        controller.get().findViewById(R.id.playlist_iv).performClick();
        controller.pause().stop().destroy();
        com.dueeeke.videoplayer.player.VideoView window = (com.dueeeke.videoplayer.player.VideoView) FloatWindow.getView();
        FloatVideoController floating = (FloatVideoController) window.getChildAt(1);
        AppRun.until(() -> window.isPlaying());

        // 61 simulated seconds pass the end of the 60 s first video, so the window moves on to the
        // next song.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppRun.until(() -> window.isPlaying());
        assertEquals("Song B", floating.currentSong.q());
        window.seekTo(10_000);
        AppRun.idle();
        floating.goHomeView.performClick();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Song B", ((SongInfo) home.getParcelableExtra("song")).q());
        assertTrue(home.getLongExtra("time", 0) >= 10_000);
        // After the seek to 10 s, go home starts an intent carrying the current song, its position
        // as the long extra time (at least 10 000) and the full two-song list.
        assertEquals(2, home.getParcelableArrayListExtra("list").size());
    }
}
