/*
 * Robolectric tests of the now-playing screen's song menu. openMenu seeds three downloads, plays
 * Song B from home, opens the screen and taps its menu button. Set as ringtone is checked with and
 * without the write-settings app op. Share is checked from this menu and from the video player's
 * toolbar, by reading the text out of the chooser intent. Teardown closes the app and also calls
 * f.p.b.e_2.d().d(), the same call VideoPlayerTest makes before each test.
 */
package com.welvimex.musicmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Process;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.MainActivity;
import com.welvimex.musicmp3.ui.MusicActivity;
import com.welvimex.musicmp3.ui.MusicEQActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.DownloadedTable;
import app.lyric.LyricsSettings;

/** The song menu of the now-playing screen: ringtone and share (also from the video player). */
@RunWith(RobolectricTestRunner.class)
public class SongMenuTest {
    @After
    public void close() throws Exception {
        AppRun.close();
        f.p.b.e_2.d().d();
    }

    private MusicActivity openMenu() {
        Songs.three();
        MusicActivity activity = Songs.openNowPlaying(Songs.playFromHome("Song B")).get();
        activity.findViewById(R.id.menu_button).performClick();
        return activity;
    }

    @Test
    public void ringtoneWithTheWriteSettingsPermissionGoesToItsTaskAndIsSaid() {
        // SetRingtoneTask's MediaStore columns are hidden strings: the store rejects them and the task stops there
        MusicActivity activity = openMenu();
        // Song B is a local download, so the menu offers no Download item.
        assertFalse(AppRun.menu().contains("Download"));
        AppRun.choose("Set as ringtone");
        // No dialog means the permission branch was not taken, and the ring_set toast still
        // appears.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.ring_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringtoneWithoutThePermissionAsksForIt() {
        AppOpsManager ops = App.instance.getSystemService(AppOpsManager.class);
        // MODE_ERRORED for WRITE_SETTINGS under this app's uid makes the permission check fail, so
        // choosing ringtone must ask instead.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), App.instance.getPackageName(), AppOpsManager.MODE_ERRORED);
        MusicActivity activity = openMenu();
        AppRun.choose("Set as ringtone");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.ringtome_setting)) != null);
        // While only asking, nothing is written as the default ringtone.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void shareOffersTheSongFromTheMenuAndFromTheVideoPlayer() {
        Songs.three();
        ContentValues video = new ContentValues();
        video.put("music_type", Songs.MV);
        video.put("y_music_url", "https://www.youtube.com/watch?v=b");
        // Download b is marked as a music video with an online address, so the now-playing screen
        // shows its MV button.
        App.instance.getContentResolver().update(DownloadedTable.contentUri, video, "id = ?", new String[]{"b"});
        MainActivity main = Songs.playFromHome("Song B");
        LyricsSettings.useLocalLyric = true;
        MusicActivity activity = Songs.openNowPlaying(main).get();
        activity.findViewById(R.id.menu_button).performClick();
        AppRun.choose("Share");
        // Share starts a chooser whose text begins with the title followed by a space.
        assertTrue(sharedText(shadowOf(activity).getNextStartedActivity()).startsWith("Song B "));

        View mv = activity.findViewById(R.id.icon_mv_play);
        assertEquals(View.VISIBLE, mv.getVisibility());
        // The same share is checked again through the video player's toolbar item.
        MusicEQActivity videoPlayer = VideoPlayerTest.openVideoPlayer(activity).get();
        ((Toolbar) videoPlayer.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        assertTrue(sharedText(shadowOf(videoPlayer).getNextStartedActivity()).startsWith("Song B "));
    }

    private static String sharedText(Intent chooser) {
        // The assertion rejects anything but a chooser, and the shared text is the EXTRA_TEXT of
        // the intent the chooser wraps.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}
