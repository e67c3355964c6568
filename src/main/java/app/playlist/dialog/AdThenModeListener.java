/*
 * Click handler in DownloadQualityDialog that tries to play a default ad before applying a quality
 * choice. If VungleHelper.playDefaultAd returns false, the choice is applied at once: 2 when
 * mvRadioButton is checked, 3 otherwise, and adCallback is cleared. If it returns true, an
 * analytics event is logged and the RewardAdCallback stays stored in dialog.adCallback. The dialog
 * is then dismissed if it is showing.
 */
package app.playlist.dialog;

import android.app.Dialog;
import android.view.View;

import com.welvimex.musicmp3.App;
import com.umeng.analytics.MobclickAgent;

import ads.vungle.VungleHelper;
import app.StringDecoder;
import app.media.MusicHelper;

public final class AdThenModeListener implements View.OnClickListener {
    public final DownloadQualityDialog dialog;

    public AdThenModeListener(DownloadQualityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            // When allowClick returns false, nothing happens, not even the dismissal.
            if (MusicHelper.allowClick()) {
                // The callback is stored in dialog.adCallback before the ad call and is reset to
                // null below only when no ad played.
                if (!VungleHelper.playDefaultAd(dialog.adCallback = new RewardAdCallback(dialog))) {
                    if (dialog.mvRadioButton.isChecked()) {
                        dialog.onQualitySelected(2);
                    } else {
                        dialog.onQualitySelected(3);
                    }
                    dialog.adCallback = null;
                } else {
                    MobclickAgent.onEvent(App.instance, StringDecoder.decode("Rw8qFQ8sCkMLNycRBQ9NFzo="));
                }
                try {
                    Dialog shownDialog = dialog.dialog;
                    if (shownDialog != null && shownDialog.isShowing()) {
                        dialog.dialog.dismiss();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
