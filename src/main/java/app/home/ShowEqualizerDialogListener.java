/*
 * Click handler that opens an EqPlaylistDialog for the activity's current song, and does nothing
 * while that song is null.
 */
package app.home;

import android.view.View;

import com.welvimex.musicmp3.ui.MusicEQActivity;

import app.playlist.dialog.EqPlaylistDialog;

public final class ShowEqualizerDialogListener implements View.OnClickListener {
    public final MusicEQActivity activity;

    public ShowEqualizerDialogListener(MusicEQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.currentSong != null) {
            try {
                EqPlaylistDialog dialog = new EqPlaylistDialog(activity, activity.currentSong, activity);
                dialog.show();
            } catch (Throwable e) {
                // Any Throwable from building or showing the dialog is printed and swallowed, so
                // it never propagates out of onClick.
                e.printStackTrace();
            }
        }
    }
}
