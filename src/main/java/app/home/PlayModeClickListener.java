/*
 * Steps the EQ screen's play mode to the next of three values on each click, saves the new value
 * in App.musicPrefs, then updates the player's looping flag, shows a toast and swaps the mode
 * button icon to match.
 */
package app.home;

import android.view.View;

import app.StringDecoder;
import app.media.AppSettings;
import app.media.MusicHelper;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.MusicEQActivity;

public final class PlayModeClickListener implements View.OnClickListener {
    public final MusicEQActivity activity;

    public PlayModeClickListener(final MusicEQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // The current mode comes from AppSettings.getLaunchCount(); after adding one, a value of 2
        // wraps back to 0.
        int cyclePlayMode = AppSettings.getLaunchCount();
        // cycles through in order, single cycle and shuffle
        cyclePlayMode = (cyclePlayMode + 1) % 3;
        // The new mode is written under the decoded preference key with apply(), so the write is
        // saved asynchronously.
        App.musicPrefs.edit().putInt(StringDecoder.decode("VA8iDzsJFQ=="), cyclePlayMode).apply();
        // Only mode 1 turns looping on; modes 0 and 2 both turn it off and differ only in their
        // toast and icon.
        switch (cyclePlayMode) {
            case 0:
                activity.playerView.setLooping(false);
                MusicHelper.showShortToastRes(R.string.play_in_order);
                activity.playModeButton.setImageResource(R.drawable.ic_repeat_white_24dp);
                break;
            case 1:
                activity.playerView.setLooping(true);
                MusicHelper.showShortToastRes(R.string.single_cycle);
                activity.playModeButton.setImageResource(R.drawable.ic_repeat_one_white_24dp);
                break;
            case 2:
                activity.playerView.setLooping(false);
                MusicHelper.showShortToastRes(R.string.shuffle_playback);
                activity.playModeButton.setImageResource(R.drawable.ic_shuffle_white_24dp);
                break;
            default:
                break;
        }
    }
}
