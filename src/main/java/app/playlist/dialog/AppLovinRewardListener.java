/*
 * Relays AppLovin MAX rewarded-ad events to a DownloadQualityDialog. Both a failed display and a
 * completed rewarded video call onQualitySelected(1) on it, and every other event is ignored.
 * Exceptions from that call are caught and printed, so they never travel back into the ad SDK.
 */
package app.playlist.dialog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class AppLovinRewardListener implements MaxRewardedAdListener {

    public final DownloadQualityDialog dialog;

    @Override
    public void onAdLoaded(final MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    /**
     * A failed display takes the same path as a finished video, so the dialog still receives
     * onQualitySelected(1) when the ad cannot be shown.
     */
    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        try {
            dialog.onQualitySelected(1);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoStarted(final MaxAd maxAd) {

    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd maxAd) {
        try {
            dialog.onQualitySelected(1);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {

    }

    public AppLovinRewardListener(DownloadQualityDialog dialog) {
        this.dialog = dialog;
    }
}
