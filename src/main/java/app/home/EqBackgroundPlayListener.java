/*
 * Handles a click in MusicEQActivity that stops the activity's own playback, closes it, and passes
 * the shared playlist, the current song's index and, when past the start, its playback position to
 * e_2.d(), then shows a start_bg_play toast.
 */
package app.home;

import android.view.View;

import f.p.b.e_2;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.MusicEQActivity;
import app.media.MusicHelper;

public final class EqBackgroundPlayListener implements View.OnClickListener {
    public final MusicEQActivity activity;

    public EqBackgroundPlayListener(final MusicEQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Without a current song the click does nothing; the index comes from playlist.indexOf, so
        // a song absent from the playlist is passed as -1.
        if (activity.currentSong != null) {
            activity.adShown = true;
            activity.playerView.pause();
            MusicEQActivity.isForeground = false;
            activity.finish();
            MusicEQActivity.playlist.indexOf(activity.currentSong);
            e_2.d().e(
                    MusicEQActivity.playlist,
                    MusicEQActivity.playlist.indexOf(activity.currentSong));
            // The position is read after pause, and a position of zero is not passed to seekTo.
            if (activity.playerView.getCurrentPosition() > 0L)
                e_2.d().seekTo(activity.playerView.getCurrentPosition());
            MusicHelper.showShortToastRes(R.string.start_bg_play);
        }
    }
}
