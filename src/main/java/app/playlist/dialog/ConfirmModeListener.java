/*
 * Click handler that applies a quality choice without any ad: 1 when mvRadioButton is checked, 0
 * otherwise, then dismisses the dialog if it is showing. These values differ from the 2 and 3 that
 * AdThenModeListener sends.
 */
package app.playlist.dialog;

import android.app.Dialog;
import android.view.View;

public final class ConfirmModeListener implements View.OnClickListener {
    public final DownloadQualityDialog dialog;

    public ConfirmModeListener(DownloadQualityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (dialog.mvRadioButton.isChecked()) {
                dialog.onQualitySelected(1);
            } else {
                dialog.onQualitySelected(0);
            }
            Dialog shownDialog = dialog.dialog;
            if (shownDialog != null && shownDialog.isShowing()) {
                dialog.dialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
