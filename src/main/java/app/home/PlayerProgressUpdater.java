/*
 * Runnable that keeps the player screen in step with playback. It reads position and duration from
 * PlayerManager, updates the seek bar and time labels of the given PlayerFragment, and passes the
 * position on to the lyric page.
 */
package app.home;

import com.welvimex.musicmp3.ui.MusicActivity;

import app.media.MusicHelper;
import me.wcy.lrcview.LrcView;
import player.PlayerManager;

public final class PlayerProgressUpdater implements Runnable {
    public final PlayerFragment playerBar;

    @Override
    public final void run() {
        PlayerFragment fragment = playerBar;
        long current = PlayerManager.getInstance().getCurrentPosition();
        long duration = PlayerManager.getInstance().getDuration();
        // The max and the duration label change only when the duration differs from the current
        // max, so repeated runs on the same track skip them.
        if (fragment.progressSeekBar.getMax() != duration) {
            fragment.progressSeekBar.setMax((int) duration);
            fragment.durationText.setText(MusicHelper.formatDuration(duration));
        }
        MusicActivity activity = (MusicActivity) fragment.activity;
        // Page 1 of the activity's pager is cast to LyricFragment, and the time reaches its
        // LrcView only when that fragment is added and the view is not null.
        LyricFragment f = (LyricFragment) activity.pagerAdapter.getPageFragment(1);
        if (f.isAdded()) {
            LrcView lrcView = f.lrcView;
            if (lrcView != null) {
                lrcView.updateTime(current);
            }
        }
        fragment.progressText.setText(MusicHelper.formatDuration(current));
        fragment.progressSeekBar.setProgress((int) current);
    }

    public PlayerProgressUpdater(PlayerFragment playerBar) {
        this.playerBar = playerBar;
    }
}
