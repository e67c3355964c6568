/*
 * Checks the lyrics page of the now-playing screen against three sources: a saved LRC file matched
 * to the song, lyric text carried on the song itself, and a search dialog when neither exists.
 * Each test plays a song and opens the now-playing screen into the screen field, and page() reads
 * the LyricFragment at index 1 of its pager. The @After step closes the app run and calls d() on
 * the shared player.
 */
package com.welvimex.musicmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.MainActivity;
import com.welvimex.musicmp3.ui.MusicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import app.home.LyricFragment;
import app.lyric.LyricsLoader;
import player.PlayerManager;

/** The lyrics page of the now-playing screen. */
@RunWith(RobolectricTestRunner.class)
public class LyricsTest {
    /**
     * Held in a field so that page() can reach the current screen's pager.
     */
    private ActivityController<MusicActivity> screen;

    @After
    public void close() throws Exception {
        AppRun.close();
        f.p.b.e_2.d().d();
    }

    private LyricFragment page() {
        // Index 1 of the now-playing pager is the lyrics page.
        return (LyricFragment) screen.get().pagerAdapter.getPageFragment(1);
    }

    @Test
    public void savedLrcFileIsShownAndFollowsPlayback() {
        Songs.three();
        // Two timed lines at 0 s and 3 s, saved under title, a fixed separator string and artist
        // joined together, the name looked up for Song A by Artist A.
        LyricsLoader.saveLyricFile("[00:00.00]First line\n[00:03.00]Second line\n", "Song A" + "ew==" + "Artist A");
        screen = Songs.openNowPlaying(Songs.playFromHome("Song A"));
        LyricFragment page = page();
        // Waits until loading ends and the line stamped 00:00 is current.
        AppRun.until(() -> "First line".contentEquals(page.lrcView.getText()));
        assertEquals(View.GONE, page.searchTips.getVisibility());
        assertEquals(View.GONE, page.searchButton.getVisibility());
        // Four more seconds pass the 00:03 stamp, so the view moves to the second line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Second line", page.lrcView.getText().toString());
    }

    @Test
    public void songCarryingItsLyricTextShowsIt() {
        SongInfo song = Songs.local("t", "Song T", "Artist T", true);
        song.M("jamsdsend3o_mic");
        song.E("Words of the song");
        MainActivity main = AppRun.start();
        // Plays the single song directly through PlayerManager rather than from the home list.
        PlayerManager.getInstance().playMusic(Collections.singletonList(song), 0);
        AppRun.until(() -> f.p.b.e_2.d().isPlaying());
        screen = Songs.openNowPlaying(main);
        LyricFragment page = page();
        // Plain lyric text gets its own view, while the timed view and the search tips stay
        // hidden.
        assertEquals(View.VISIBLE, page.lyricTextView.getVisibility());
        assertEquals("Words of the song", page.lyricTextView.getText().toString());
        assertEquals(View.GONE, page.searchTips.getVisibility());
        assertEquals(View.GONE, page.lrcView.getVisibility());
    }

    @Test
    public void withoutLyricTheSearchLinkShowsAndItsDialogSearchesAgain() {
        Songs.three();
        screen = Songs.openNowPlaying(Songs.playFromHome("Song B"));
        LyricFragment page = page();
        // With no lyric found, the search button appears once loading ends.
        AppRun.until(() -> page.searchButton.isShown());
        assertEquals(View.GONE, page.searchTips.getVisibility());

        page.searchButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens filled with the playing song's title and artist.
        assertEquals("Song B", ((EditText) dialog.findViewById(R.id.edit_song)).getText().toString());
        assertEquals("Artist B", ((EditText) dialog.findViewById(R.id.edit_singer)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        // OK starts a search: the tips show and the button hides until that search also ends
        // without a lyric.
        assertEquals(View.VISIBLE, page.searchTips.getVisibility());
        assertEquals(View.GONE, page.searchButton.getVisibility());
        AppRun.until(() -> page.searchButton.isShown());
    }
}
