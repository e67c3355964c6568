package app.playlist.dialog;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final LyricSearchDialog searchDialog;

    public DismissDialogListener(LyricSearchDialog searchDialog) {
        this.searchDialog = searchDialog;
    }

    @Override
    public final void onClick(View v) {
        MaterialDialog dialog = searchDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
