/*
 * Click handler that closes the held MusicEQActivity by calling its finish method.
 */
package app.home;

import android.view.View;

import com.welvimex.musicmp3.ui.MusicEQActivity;

public final class FinishActivityListener implements View.OnClickListener {
    public final MusicEQActivity activity;

    public FinishActivityListener(MusicEQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any clicked view triggers the same call.
        activity.finish();
    }
}
