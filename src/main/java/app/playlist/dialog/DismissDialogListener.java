/*
 * Click handler that closes the LyricSearchDialog's dialog field when it is set; a null field is
 * ignored.
 */
package app.playlist.dialog;

import android.view.View;

import f.a.a.g_2;

public final class DismissDialogListener implements View.OnClickListener {
    public final LyricSearchDialog searchDialog;

    public DismissDialogListener(LyricSearchDialog searchDialog) {
        this.searchDialog = searchDialog;
    }

    @Override
    public final void onClick(View v) {
        g_2 dialog = searchDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
