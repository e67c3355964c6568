/*
 * Click handler in DownloadQualityDialog that tries ads in turn before applying quality choice 1.
 * It first attaches an AppLovinRewardListener to the loader's MaxRewardedAd and shows the ad if it
 * is ready. If no rewarded ad was shown, it tries VungleHelper.playDefaultAd with a
 * FallbackAdCallback stored in dialog.adCallback. Only when neither ad plays is
 * onQualitySelected(1) called directly and adCallback cleared. The dialog is then dismissed if it
 * is showing.
 */
package app.playlist.dialog;

import android.app.Dialog;
import android.view.View;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.welvimex.musicmp3.App;
import com.umeng.analytics.MobclickAgent;

import ads.vungle.VungleHelper;
import com.ads.core.applovin.RewardedAdLoader;
import app.StringDecoder;
import app.media.MusicHelper;

public final class RewardAdListener implements View.OnClickListener {
    public final DownloadQualityDialog dialog;

    public RewardAdListener(DownloadQualityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (MusicHelper.allowClick()) {
                // dialog.rewardedAdLoader must be non-null. A null loader throws on the next
                // access, and the outer catch drops the click without applying a choice or
                // dismissing the dialog.
                RewardedAdLoader holder = dialog.rewardedAdLoader;
                AppLovinRewardListener rewardListener = new AppLovinRewardListener(dialog);
                MaxRewardedAd rewardedAd = holder.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.setListener(rewardListener);
                }
                RewardedAdLoader readyHolder = dialog.rewardedAdLoader;
                boolean shown;
                // Any failure while checking readiness or showing the ad counts as not shown, so
                // the fallback still runs.
                try {
                    MaxRewardedAd readyAd = readyHolder.rewardedAd;
                    if (readyAd != null && readyAd.isReady()) {
                        readyHolder.rewardedAd.showAd();
                        shown = true;
                    } else {
                        shown = false;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    shown = false;
                }
                // fall back to an interstitial when no rewarded ad could be shown
                if (!shown) {
                    if (!VungleHelper.playDefaultAd(dialog.adCallback = new FallbackAdCallback(dialog))) {
                        dialog.onQualitySelected(1);
                        dialog.adCallback = null;
                    } else {
                        MobclickAgent.onEvent(App.instance, StringDecoder.decode("Rw8qFQ83FlQGMT4NAwtQMjYXCA0XXQ=="));
                    }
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
