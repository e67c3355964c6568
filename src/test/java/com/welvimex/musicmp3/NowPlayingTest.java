/*
 * Drives the now-playing screen opened from the mini player, and its queue dialog. A create
 * listener on ShadowMediaPlayer keeps the newest MediaPlayer the app builds in the media field, so
 * looping can be checked on it. The first test steps the main looper so progress and loading run,
 * then checks title, cover, seekbar, play/pause, next/previous, play-mode cycling and the menu.
 * The second taps and swipes queue rows. The @After step closes the run and calls d() on the
 * shared player.
 */
package com.welvimex.musicmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.MainActivity;
import com.welvimex.musicmp3.ui.MusicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.playlist.dialog.PlaylistDialog;
import app.playlist.dialog.PlaylistPickerDialog;
import f.p.b.Player;

/** The now-playing screen, opened from the mini player: song, controls, progress, play mode. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest {
    /**
     * Set by the create listener and replaced by each new player.
     */
    private MediaPlayer media;

    @After
    public void close() throws Exception {
        AppRun.close();
        f.p.b.e_2.d().d();
    }

    @Test
    public void showsThePlayingSongAndItsControlsWork() {
        Songs.three();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> media = player);
        MainActivity main = Songs.playFromHome("Song B");
        // One second of playback lets the mini player appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mini_player).getVisibility());
        MusicActivity activity = Songs.openNowPlaying(main).get();
        Player player = f.p.b.e_2.d();

        assertEquals("Song B", text(activity, R.id.song_title));
        assertEquals("Artist B", text(activity, R.id.song_artist));
        ImageView cover = activity.findViewById(R.id.civ_cover);
        // The cover loads asynchronously, so the test waits until a drawable is set.
        AppRun.until(() -> cover.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SeekBar seekBar = activity.findViewById(R.id.progressSb);
        // Songs last 300000 ms, shown as 05:00; after at least 3 s the progress is 3000 or more
        // and within 1000 of the player's x().
        assertEquals(300_000, seekBar.getMax());
        assertTrue(seekBar.getProgress() >= 3000);
        assertEquals(player.x(), seekBar.getProgress(), 1000);
        assertEquals("05:00", text(activity, R.id.durationTv));

        // The same button toggles, so after the second click the player is playing again.
        activity.findViewById(R.id.playPauseIv).performClick();
        assertTrue(player.t());
        activity.findViewById(R.id.playPauseIv).performClick();
        assertTrue(player.isPlaying());

        activity.findViewById(R.id.nextPlayIv).performClick();
        // Next from song b lands on song id a here, and previous returns to b.
        AppRun.until(() -> player.isPlaying() && "a".equals(player.q()));
        assertEquals("Song A", text(activity, R.id.song_title));
        activity.findViewById(R.id.prevPlayIv).performClick();
        AppRun.until(() -> player.isPlaying() && "b".equals(player.q()));
        assertEquals("Song B", text(activity, R.id.song_title));

        // Play mode cycles 0 to 1 (single cycle, which makes the player loop), 2 (shuffle) and
        // back to 0 (in order); each step is saved under this key and toasted.
        String modeKey = "VA8iDwkLB0E=";
        activity.findViewById(R.id.playModeIv).performClick();
        assertEquals(1, App.musicPrefs.getInt(modeKey, 0));
        assertEquals(activity.getString(R.string.single_cycle), ShadowToast.getTextOfLatestToast());
        assertTrue(media.isLooping());
        activity.findViewById(R.id.playModeIv).performClick();
        assertEquals(2, App.musicPrefs.getInt(modeKey, 0));
        assertEquals(activity.getString(R.string.shuffle_playback), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.playModeIv).performClick();
        assertEquals(0, App.musicPrefs.getInt(modeKey, 0));
        assertEquals(activity.getString(R.string.play_in_order), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.menu_button).performClick();
        // Picks the menu entry by its label text.
        AppRun.choose("Add to playlist");
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PlaylistPickerDialog));
    }

    @Test
    public void queueMarksThePlayingSongPlaysATappedOneAndSwipesOneOff() {
        Songs.three();
        MusicActivity activity = Songs.openNowPlaying(Songs.playFromHome("Song B")).get();
        Player player = f.p.b.e_2.d();
        activity.findViewById(R.id.playlist_iv).performClick();
        AppRun.idle();
        PlaylistDialog queue = (PlaylistDialog) ShadowDialog.getLatestDialog();
        assertTrue(queue.isShowing());
        RecyclerView list = queue.recyclerView;
        // The queue lists all three songs and paints the playing one in the accent color.
        assertEquals(3, list.getAdapter().getItemCount());
        int accent = activity.getColor(R.color.colorAccent);
        assertEquals(accent, AppRun.find(list, "Song B").getCurrentTextColor());

        // Tapping Song C plays it and moves the accent from B to C.
        AppRun.tap(list, "Song C");
        AppRun.until(() -> player.isPlaying() && "c".equals(player.q()));
        assertEquals(accent, AppRun.find(list, "Song C").getCurrentTextColor());
        assertNotEquals(accent, AppRun.find(list, "Song B").getCurrentTextColor());

        // find returns the title TextView; the row is the view two parents above it.
        View row = (View) AppRun.find(list, "Song A").getParent().getParent();
        long t = SystemClock.uptimeMillis();
        // Touches at the row's vertical middle, so the whole gesture stays inside that row.
        float y = row.getY() + row.getHeight() / 2f;
        // Swipes from x 10 to the list's full width in 40-pixel moves timed x/4 ms after the down,
        // ending at 300 ms; a 400-pixel list gets moves at 40 to 400, timed t+10 to t+100.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 40; x <= list.getWidth(); x += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + x / 4, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
        // After the dismissal settles, the queue and the player's m() both hold two songs, and
        // none of them is song a.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, player.m().size());
        assertTrue(player.m().stream().noneMatch(song -> "a".equals(song.p())));
    }

    /**
     * Reads a TextView's text as a plain String.
     */
    private static String text(MusicActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
