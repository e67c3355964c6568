/*
 * Drives the home drawer's sleep timer, speed and equalizer items under Robolectric, and reads the
 * results from dialogs, shared preferences and two shadows. SpeedShadow keeps the last speed
 * handed to MediaPlayer.setPlaybackParams in a static field. BandsShadow gives Equalizer a nonzero
 * level range, so a band can be raised to a real top. Each test builds the three-song library,
 * starts playback, opens the drawer through drawer() and advances the main looper with idleFor so
 * that timers fire. The @After step closes the app run, calls d() on the shared player and cancels
 * pending scheduled tasks.
 */
package com.welvimex.musicmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.EqualizerActivity;
import com.welvimex.musicmp3.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Optional;

import app.home.HomeFragment;
import app.media.TaskScheduler;
import equalizer.EqualizerFragment;
import f.p.b.Player;

/** The drawer's player tools: sleep timer, speed, equalizer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DrawerToolsTest.SpeedShadow.class, DrawerToolsTest.BandsShadow.class})
public class DrawerToolsTest {
    // Preference key under which the chosen speed is stored; the save and restore tests both read
    // this one entry.
    private static final String SPEED_KEY = "VxMmEwA=";

    /** MediaPlayer's shadow, keeping the speed the player asked for last. */
    @Implements(MediaPlayer.class)
    public static class SpeedShadow extends ShadowMediaPlayer {
        static float speed;

        /**
         * Replaces the framework call and keeps only the speed; every other field of the
         * PlaybackParams is dropped.
         */
        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            speed = params.getSpeed();
        }
    }

    /** Equalizer's shadow with a device's level range (-15 to 15 dB) and flat bands; Robolectric's answers zeros. */
    @Implements(Equalizer.class)
    public static class BandsShadow extends ShadowEqualizer {
        /**
         * Reads the parameter id from the first int of the request buffer in native byte order;
         * duplicate() leaves the caller's buffer position and order untouched.
         */
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // Four bytes hold either two shorts (the minimum and maximum of the range) or one
            // short band level.
            ByteBuffer value = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
            switch (parameter.duplicate().order(ByteOrder.nativeOrder()).getInt(0)) {
                case Equalizer.PARAM_LEVEL_RANGE:
                    // Levels are in millibels, so -1500 and 1500 give the -15 to 15 dB range,
                    // written as two consecutive shorts.
                    value.putShort((short) -1500).putShort((short) 1500);
                    break;
                case Equalizer.PARAM_BAND_LEVEL:
                    // Every band reports a flat 0 mB, whichever band was asked for.
                    value.putShort((short) 0);
                    break;
                default:
                    // Any other parameter keeps Robolectric's own answer.
                    return super.getDefaultParameter(parameter);
            }
            // flip() sets the limit to the bytes written (4 for the range, 2 for a level) and
            // rewinds, so the reader starts at the first short.
            value.flip();
            return Optional.of(value);
        }
    }

    @After
    public void close() throws Exception {
        AppRun.close();
        f.p.b.e_2.d().d();
        // Drops tasks still waiting in TaskScheduler, so nothing queued in one test runs during
        // the next.
        TaskScheduler.cancelPending();
    }

    /** Opens the drawer with the toolbar's menu button and taps the item. */
    private static void drawer(MainActivity main, int item) {
        // The last toolbar child is the navigation (menu) button; clicking it opens the drawer
        // before the item is tapped.
        HomeFragment home = AppRun.page(main, 0);
        home.getToolbar().getChildAt(home.getToolbar().getChildCount() - 1).performClick();
        AppRun.tapDrawerItem(home, item);
    }

    // Moves the main looper's clock forward and runs each posted task that falls due in that span,
    // which is how timers and countdowns are made to elapse.
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void sleepTimerStopsPlaybackWhenItsMinutesAreUpAndShowsTheTimeLeft() {
        Songs.three();
        MainActivity main = Songs.playFromHome("Song B");
        Player player = f.p.b.e_2.d();
        drawer(main, R.id.action_sleep_timer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Before any timer runs, the remaining-time line is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.music_alarm_tv).getVisibility());
        ((SeekBar) dialog.findViewById(R.id.seekbar)).setProgress(2);
        // Progress 2 reads as two minutes, and OK stores 2 under the timer's preference key.
        assertEquals("2 min", ((TextView) dialog.findViewById(R.id.time_textview)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, App.musicPrefs.getInt("Vw8mExQ7F00OJg==", 0));

        // 30 seconds into the 120-second timer, the reopened dialog shows 1:29 after the cancel
        // label.
        idleFor(30);
        drawer(main, R.id.action_sleep_timer);
        TextView left = ShadowDialog.getLatestDialog().findViewById(R.id.music_alarm_tv);
        assertEquals(main.getString(R.string.cancel_sleep_time) + " 1:29", left.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // 91 more seconds carry the clock to 30 + 91 = 121 s, past the 120 s mark, so the timer
        // has fired and playback has stopped.
        idleFor(91);
        assertFalse(player.isPlaying());
        assertTrue(player.s());
    }

    @Test
    public void runningSleepTimerIsCancelledFromItsDialog() {
        Songs.three();
        MainActivity main = Songs.playFromHome("Song B");
        drawer(main, R.id.action_sleep_timer);
        // OK with the seekbar untouched starts a timer at the dialog's default value.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        drawer(main, R.id.action_sleep_timer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While a timer runs, the cancel button is hidden; tapping the remaining-time line is what
        // cancels it.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        dialog.findViewById(R.id.music_alarm_tv).performClick();
        assertFalse(dialog.isShowing());
        // Playback still going after 70 s shows that the cancelled timer did not stop it.
        idleFor(70);
        assertTrue(f.p.b.e_2.d().isPlaying());
    }

    @Test
    public void speedIsPlayedAndSaved() {
        Songs.three();
        MainActivity main = Songs.playFromHome("Song B");
        drawer(main, R.id.action_speed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekbar)).setProgress(10);
        assertEquals(main.getString(R.string.play_ds) + " 1.5", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        // One OK both saves the speed and applies it to the player, which SpeedShadow records.
        assertEquals(1.5f, App.musicPrefs.getFloat(SPEED_KEY, 1f), 0.01f);
        assertEquals(1.5f, SpeedShadow.speed, 0.01f);
    }

    @Test
    public void savedSpeedIsRestoredWhenASongPlays() {
        Songs.three();
        // apply() updates the in-memory preferences at once, so the playback started below already
        // sees 0.8.
        App.musicPrefs.edit().putFloat(SPEED_KEY, 0.8f).apply();
        // a player fresh from the start plays at 1.0 (this one outlives the tests' apps)
        f.p.b.e_2.d().b(false, 1f);
        Songs.playFromHome("Song A");
        // Starting a song makes the player apply the saved 0.8, which SpeedShadow records.
        assertEquals(0.8f, SpeedShadow.speed, 0.01f);
    }

    @Test
    public void equalizerShowsTheBandsOfThePlayingSessionAndSetsThem() {
        Songs.three();
        MainActivity main = Songs.playFromHome("Song B");
        Player player = f.p.b.e_2.d();
        // The session id is read before switching songs and compared afterwards, showing that the
        // switch to song a keeps one audio session for the equalizer to target.
        int session = player.getAudioSessionId();
        player.j();
        AppRun.until(() -> player.isPlaying() && "a".equals(player.q()));
        assertEquals(session, player.getAudioSessionId());
        drawer(main, R.id.action_eq);
        EqualizerActivity screen = AppRun.open(EqualizerActivity.class).get();
        EqualizerFragment fragment = (EqualizerFragment) screen.getSupportFragmentManager().findFragmentById(R.id.eqFrame);
        Equalizer equalizer = fragment.equalizer;
        assertEquals(session, fragment.getArguments().getInt("audio_session_id"));
        ViewGroup bands = (ViewGroup) fragment.getView();
        // The fragment's view holds two children per band; index 1 is the first band's SeekBar.
        assertEquals(equalizer.getNumberOfBands() * 2, bands.getChildCount());
        SeekBar first = (SeekBar) bands.getChildAt(1);
        // Dragging the first band to its max sets band 0 to the top of the range, 1500 mB from
        // BandsShadow.
        first.setProgress(first.getMax());
        assertEquals(equalizer.getBandLevelRange()[1], equalizer.getBandLevel((short) 0));
    }

    @Test
    public void equalizerWithNothingPlayingSaysSoAndCloses() {
        // 0 means no session; the field is static, so it is cleared here in case an earlier test
        // left a real session id.
        EqualizerActivity.audioSessionId = 0;
        MainActivity main = AppRun.start();
        drawer(main, R.id.action_eq);
        // With no session, the screen finishes at once and toasts the no-music message.
        assertTrue(AppRun.open(EqualizerActivity.class).get().isFinishing());
        assertEquals(main.getString(R.string.no_music_play), ShadowToast.getTextOfLatestToast());
    }
}
