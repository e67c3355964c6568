/*
 * Click handler that makes the held MusicEQActivity advance to the next track through its playNext
 * method.
 */
package app.home;

import android.view.View;

import com.welvimex.musicmp3.ui.MusicEQActivity;

public final class EqualizerRefreshListener implements View.OnClickListener {
    public final MusicEQActivity activity;

    public EqualizerRefreshListener(MusicEQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is ignored.
        activity.playNext();
    }
}
