/*
 * Runs on the UI thread once DownloadQualityDialog has a single download URL in parsedUrl. It
 * closes the quality dialog, may show an interstitial ad to logged-out users, then starts the
 * download and reports it. The ad sources fall through in order: AdManager, then Vungle, then
 * Unity Ads, and each later one is tried only when the earlier calls return false.
 */
package app.playlist.dialog;

import android.app.Activity;

import ads.vungle.AdManager;
import ads.vungle.VungleHelper;
import app.ads.AppUtils;
import app.config.flags.AdSwitch;
import app.login.LoginState;
import app.lyric.DownloadManager;
import app.media.UnityAdsInitializer;
import app.media.UnityAdsLoadCallbackNoop;
import com.unity3d.ads.UnityAds;

public class AdDownloadRunnable implements Runnable {

    public final DownloadQualityDialog dialog;

    @Override
    public void run() {
        // Without a song there is nothing to download, so the dialog is also left open.
        if (dialog.songInfo == null) {
            return;
        }
        try {
            if (dialog.dialog != null && dialog.dialog.isShowing()) {
                dialog.dialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (!LoginState.getInstance().isLoggedIn()
                && !AdManager.tryShowInterstitial()
                && !VungleHelper.playPlacementAd()
        ) {
            Activity activity = dialog.activity;
            try {
                // Unity Ads is tried only when the ad switch is on, an activity exists and
                // d().isPlaying() is false. If no ad is ready it only starts a load, so a later
                // run can show one; any failure is ignored.
                if (AdSwitch.enabled && activity != null && !f.p.b.e_2.d().isPlaying()) {

                    if (UnityAds.isReady(UnityAdsInitializer.appSecret)) {
                        UnityAds.show(activity, UnityAdsInitializer.appSecret);
                    } else {
                        UnityAds.load(UnityAdsInitializer.appSecret, new UnityAdsLoadCallbackNoop());
                    }
                }
            } catch (Throwable throwable) {
                throwable.getMessage();
            }
        }
        // The download goes ahead whether or not an ad was shown. D receives the URL the quality
        // dialog's loader resolved.
        dialog.songInfo.D(dialog.parsedUrl);
        DownloadManager.download(dialog.songInfo);
        AppUtils.reportExtraEvent(dialog.songInfo.q(), dialog.songInfo.u());
    }

    public AdDownloadRunnable(DownloadQualityDialog dlDialog) {
        this.dialog = dlDialog;
    }
}
