/*
 * Tests song downloads from the now-playing menu, the video player's queue dialog, the search
 * sheet and the quality picker, against a MockWebServer started before each test and shut down
 * after it. The server answers only /song.mp3, with the AUDIO bytes throttled, and gives 404 for
 * any other path. Tests store songs in a user playlist with playlistSong and reach them with
 * playFromPlaylist. They then check the toasts shown, the rows DownloadDao returns, the local
 * songs AppUtils finds and the file in the music directory. After each test AppRun.close() ends
 * opened screens and waits for background tasks before the server stops.
 */
package com.welvimex.musicmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.MainActivity;
import com.welvimex.musicmp3.ui.MusicActivity;
import com.welvimex.musicmp3.ui.MusicEQActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.StringDecoder;
import app.ads.AppUtils;
import app.db.DownloadDao;
import app.lyric.LyricsLoader;
import app.lyric.DownloadManager;
import app.lyric.LyricsSettings;
import app.model.DownloadTask;
import app.playlist.dialog.AdDownloadRunnable;
import app.playlist.dialog.DownloadDialog;
import app.playlist.dialog.DownloadQualityDialog;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Downloading a song, from the places a user starts a download; the files come from a local test server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Its length is what every successful download is compared against: the file on disk and the
     * task's completed and total counts.
     */
    static final byte[] AUDIO = new byte[48 * 1024];
    /**
     * JUnit makes one instance per test method, so each test gets its own server on a local port;
     * server.url() builds addresses on that port.
     */
    MockWebServer server = new MockWebServer();

    @Before
    public void serveAudio() throws Exception {
        f.p.b.e_2.d().d();
        // Cleared first because a video player from an earlier test can leave it set.
        MusicEQActivity.isForeground = false;
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path, such as /missing.mp3 in the failure test, gets a 404.
                if (!request.getPath().equals("/song.mp3")) return new MockResponse().setResponseCode(404);
                // The body is sent 8 KiB at a time with 300 ms pauses: six chunks for 48 KiB,
                // about one and a half seconds. The download therefore runs long enough for its
                // row and start toast to appear before it ends.
                return new MockResponse().setBody(new Buffer().write(AUDIO)).throttleBody(8 * 1024, 300, TimeUnit.MILLISECONDS);
            }
        });
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        // Background tasks are waited for first, so no download is still reading from the server
        // when it shuts down.
        AppRun.close();
        server.shutdown();
    }

    // a song of a user playlist: its stored URL is the song's download URL ("q3sq" songs also play from it)
    void playlistSong(String playlist, String id, String title, String type, String path) {
        SongInfo song = Songs.onlineSong(id, title);
        song.M(type);
        // A null path stores an empty string instead of a server URL, for songs whose address must
        // be found another way.
        song.J(path == null ? "" : server.url(path).toString());
        TestStore.playlist(playlist, song);
        Songs.playable(song.r(), 60_000);
    }

    static File downloaded(String title) {
        // Downloads are expected in the app's music directory as the title plus .mp3, so titles in
        // these tests also serve as file names.
        return new File(LyricsLoader.getMusicDir(), title + ".mp3");
    }

    static boolean inDownloads(String title) {
        // Scans every stored download task and matches on the exact title.
        for (DownloadTask task : DownloadDao.queryDownloads()) {
            if (task.title.equals(title)) return true;
        }
        return false;
    }

    // home, the playlist, the song tapped; then the now-playing screen from the mini player
    static MusicActivity playFromPlaylist(MainActivity main, String playlist, String title) {
        View screen = main.getWindow().getDecorView();
        AppRun.tap(screen, playlist);
        // The playlist's songs load asynchronously, so the title is waited for before it is
        // tapped.
        AppRun.until(() -> AppRun.find(screen, title) != null);
        AppRun.tap(screen, title);
        AppRun.until(() -> f.p.b.e_2.d().o() != null && title.equals(f.p.b.e_2.d().o().q()));
        LyricsSettings.setUseLocalLyric(true);
        return Songs.openNowPlaying(main).get();
    }

    @Test
    public void songMenuDownloadsTheSongIntoTheHomeAndLibrary() throws Exception {
        playlistSong("Online", "s", "Online Song", "q3sq", "/song.mp3");
        MainActivity main = AppRun.start();
        MusicActivity music = playFromPlaylist(main, "Online", "Online Song");

        music.findViewById(R.id.menu_button).performClick();
        AppRun.choose("Download");
        AppRun.until(() -> inDownloads("Online Song"));
        // Checked just after the row appears: while the throttled body is still arriving, the song
        // is not yet a local song.
        assertTrue(AppUtils.queryLocalSongs(App.instance).isEmpty());
        // showedToast looks through every toast shown so far, so these two waits do not check the
        // order of start and success.
        AppRun.until(() -> ShadowToast.showedToast(music.getString(R.string.download_start_text)));
        AppRun.until(() -> ShadowToast.showedToast(music.getString(R.string.download_music_success)));
        assertEquals(AUDIO.length, downloaded("Online Song").length());
        // This is the only download in the test, so index 0 is its task.
        DownloadTask task = DownloadDao.queryDownloads().get(0);
        assertEquals(AUDIO.length, task.completed);
        assertEquals(AUDIO.length, task.total);

        // Back to home, where the downloaded song must now appear, then to the library page, pager
        // position 2.
        main.onBackPressed();
        AppRun.idle();
        AppRun.until(() -> AppRun.find(main.getWindow().getDecorView(), "Online Song") != null);
        main.findViewById(R.id.nav_library).performClick();
        AppRun.idle();
        View library = AppRun.page(main, 2).getView();
        AppRun.until(() -> AppRun.find(library, "Online Song") != null);
    }

    @Test
    public void failedDownloadTellsTheUserAndLeavesNoFileAndNoRow() {
        // Built directly and passed to DownloadManager without any screen; its address is a path
        // the server answers with 404.
        SongInfo song = new SongInfo();
        song.H("m");
        song.I("Missing Song");
        song.D(server.url("/missing.mp3").toString());
        DownloadManager.download(song);
        AppRun.until(() -> ShadowToast.showedToast(App.instance.getString(R.string.download_error_text)));
        // After the error toast, no task row, local song or partial file may remain.
        assertTrue(DownloadDao.queryDownloads().isEmpty());
        assertTrue(AppUtils.queryLocalSongs(App.instance).isEmpty());
        assertFalse(downloaded("Missing Song").exists());
    }

    // its source tag is one the resolver knows (the app's own value, hidden as it is); its addresses are hidden
    @Test
    public void songMenuDownloadOfASongWithoutUrlStopsAtTheResolver() {
        playlistSong("Online", "y", "No Url Song", StringDecoder.decode("VxAnBQALFkoHICkJDQA="), null);
        MusicActivity music = playFromPlaylist(AppRun.start(), "Online", "No Url Song");
        // Toasts from opening the player are cleared, so the checks below see only those from the
        // menu tap.
        ShadowToast.reset();
        music.findViewById(R.id.menu_button).performClick();
        AppRun.choose("Download");
        AppRun.until(() -> ShadowToast.showedToast(music.getString(R.string.song_url_faild)));
        // The download never started: no start toast and no task row.
        assertFalse(ShadowToast.showedToast(music.getString(R.string.download_start_text)));
        assertTrue(DownloadDao.queryDownloads().isEmpty());
    }

    @Test
    public void videoPlayerQueueDownloadsItsSong() {
        playlistSong("Videos", "v", "Video Song", Songs.MV, "/song.mp3");
        MusicEQActivity video = VideoPlayerTest.openVideoPlayer(playFromPlaylist(AppRun.start(), "Videos", "Video Song")).get();
        // pop_iv shows the queue as a dialog; idle() lets it appear before
        // ShadowDialog.getLatestDialog reads it.
        video.findViewById(R.id.pop_iv).performClick();
        AppRun.idle();
        // tappable climbs from the title text to its clickable row, and that row's own download
        // button is clicked.
        AppRun.tappable(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), "Video Song").findViewById(R.id.download_btn).performClick();
        AppRun.until(() -> ShadowToast.showedToast(video.getString(R.string.download_music_success)));
        // Index 0 is valid because this is the only song downloaded in the test.
        assertEquals("Video Song", AppUtils.queryLocalSongs(App.instance).get(0).q());
        assertEquals(AUDIO.length, downloaded("Video Song").length());
    }

    // the results list opens the sheet for a song it found (the search back-ends are hidden addresses)
    DownloadDialog searchSheet(MainActivity main, SongInfo song) {
        // Collections.singletonList cannot be changed, so it is copied into an ArrayList before
        // the sheet gets it.
        DownloadDialog sheet = new DownloadDialog(main, song, new ArrayList<>(Collections.singletonList(song)));
        sheet.show();
        return sheet;
    }

    // the user allows the permissions the app asked for at the start
    static void allowAskedPermissions() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Reads every activity started so far. Intents that carry EXTRA_REQUEST_PERMISSIONS_NAMES
        // have their names granted; any others are consumed and skipped.
        for (Intent asked = app.getNextStartedActivity(); asked != null; asked = app.getNextStartedActivity()) {
            String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            if (names != null) app.grantPermissions(names);
        }
    }

    @Test
    public void searchSheetDownloadsOnceThePermissionIsAllowed() {
        MainActivity main = AppRun.start();
        SongInfo song = new SongInfo();
        song.H("sc");
        song.I("Cloud Song");
        song.M("ssdsdoundc_mic");
        song.D(server.url("/song.mp3").toString());
        searchSheet(main, song).findViewById(R.id.download_viewgroup).performClick();
        AppRun.idle();
        // Before the asked permissions are granted, the first click only shows the permission tip.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.downmusic_permission_tips)));

        allowAskedPermissions();
        // A new sheet is opened for the second try, after the grants.
        searchSheet(main, song).findViewById(R.id.download_viewgroup).performClick();
        AppRun.until(() -> ShadowToast.showedToast(main.getString(R.string.download_music_success)));
        assertEquals("Cloud Song", AppUtils.queryLocalSongs(App.instance).get(0).q());
        assertEquals(AUDIO.length, downloaded("Cloud Song").length());
    }

    // an MV song: the quality picker; its stream lists and fallbacks are hidden addresses: the error state
    @Test
    public void qualityPickerEndsInItsErrorStateWithRetryAndCancel() {
        MainActivity main = AppRun.start();
        allowAskedPermissions();
        // Permissions are granted first, so this click goes straight to the quality picker for a
        // song with no server address.
        searchSheet(main, Songs.onlineSong("q", "Clip")).findViewById(R.id.download_viewgroup).performClick();
        AppRun.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        TextView tips = picker.findViewById(R.id.download_tips);
        // download_ctl_view becoming visible marks the end of the lookup; the tip then reads
        // song_url_faild and the content stays invisible.
        AppRun.until(() -> picker.findViewById(R.id.download_ctl_view).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.song_url_faild), tips.getText().toString());
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.download_content).getVisibility());

        picker.findViewById(R.id.retry).performClick();
        // Retry resets the tip to parse_url and hides the controls at once, before the lookup
        // fails again.
        assertEquals(main.getString(R.string.parse_url), tips.getText().toString());
        assertEquals(View.GONE, picker.findViewById(R.id.download_ctl_view).getVisibility());
        AppRun.until(() -> picker.findViewById(R.id.download_ctl_view).getVisibility() == View.VISIBLE);
        picker.findViewById(R.id.cancel2).performClick();
        assertFalse(picker.isShowing());
        // None of these steps reached the local server.
        assertEquals(0, server.getRequestCount());
    }

    // with the stream lists a hidden address would give, each quality button and the fallback go past their ad
    // gates, the ad stand-ins having no ad, and download
    @Test
    public void qualityButtonsAndFallbackDownloadWhenNoAdIsThere() throws Exception {
        MainActivity main = AppRun.start();
        // Built directly; its own lookup is waited out before sourceUrls is replaced.
        DownloadQualityDialog picker = new DownloadQualityDialog(main, Songs.onlineSong("q", "Clip"));
        picker.show();
        AppRun.until(() -> picker.downloadControls.getVisibility() == View.VISIBLE);
        String url = server.url("/song.mp3").toString();
        // One entry pointing at the server's /song.mp3 in the first list and nothing in the
        // second, so each button downloads from the local server.
        picker.sourceUrls = new Pair<>(Collections.singletonList(new n.e.a.a.v.a_2(url, null)), Collections.emptyList());
        ShadowToast.reset();

        picker.highQuality.performClick();
        // Each server request count shows that one more download reached the server: 1 after high
        // quality, 2 after super-high, 3 after the runnable.
        AppRun.until(() -> server.getRequestCount() == 1);
        // The high-quality button closes the picker's dialog once its download begins.
        assertFalse(picker.dialog.isShowing());
        Thread.sleep(1100); // MusicHelper.allowClick takes one click a second
        picker.superHighQuality.performClick();
        AppRun.until(() -> server.getRequestCount() == 2);
        picker.parsedUrl = url;
        // Run on the test thread with parsedUrl already set, so the fallback downloads without any
        // lookup.
        new AdDownloadRunnable(picker).run();
        AppRun.until(() -> server.getRequestCount() == 3);
        // Three downloads, each with a start and a success toast, make six; the reset before the
        // first click left out earlier toasts.
        AppRun.until(() -> ShadowToast.shownToastCount() == 6); // each download's start and end
    }
}
