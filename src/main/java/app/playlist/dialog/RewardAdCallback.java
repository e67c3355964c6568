/*
 * Vungle play callback that, when the ad ends or fails, picks a quality from the dialog's
 * mvRadioButton and passes it to onQualitySelected, then clears the dialog's adCallback; other
 * events are no-ops.
 */
package app.playlist.dialog;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class RewardAdCallback implements PlayAdCallback {

    public final DownloadQualityDialog dialog;

    /**
     * Left empty; only the single-argument onAdEnd reacts.
     */
    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
    }

    @Override
    public void onError(String s, VungleException e) {
        // An error is handled exactly like a finished ad: with mvRadioButton checked the dialog
        // gets 2, otherwise 3.
        if (dialog.mvRadioButton.isChecked()) {
            dialog.onQualitySelected(2);
        } else {
            dialog.onQualitySelected(3);
        }
        dialog.adCallback = null;
    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String s) {
        if (dialog.mvRadioButton.isChecked()) {
            dialog.onQualitySelected(2);
        } else {
            dialog.onQualitySelected(3);
        }
        dialog.adCallback = null;
    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    public RewardAdCallback(DownloadQualityDialog dialog) {
        this.dialog = dialog;
    }
}
