/*
 * Sends every click on the view it is registered on to the stored activity's playPrevious method,
 * ignoring which view was clicked.
 */
package app.home;

import android.view.View;

import com.welvimex.musicmp3.ui.MusicEQActivity;

public final class EqCloseClickListener implements View.OnClickListener {
    /**
     * Set only by the constructor; if it is null, each click throws a NullPointerException.
     */
    public final MusicEQActivity activity;

    public EqCloseClickListener(final MusicEQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.playPrevious();
    }
}
