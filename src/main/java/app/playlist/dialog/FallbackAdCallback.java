/*
 * Vungle play callback that, when the ad ends or fails with an error, calls onQualitySelected(1)
 * on the dialog and then clears the dialog's adCallback reference; other events do nothing.
 */
package app.playlist.dialog;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class FallbackAdCallback implements PlayAdCallback {

    public final DownloadQualityDialog dialog;

    /**
     * This three-argument overload is left empty; only the single-argument onAdEnd below reacts.
     */
    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
    }

    @Override
    public void onError(String s, VungleException e) {
        dialog.onQualitySelected(1);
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
        dialog.onQualitySelected(1);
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

    public FallbackAdCallback(DownloadQualityDialog dialog) {
        this.dialog = dialog;
    }
}
