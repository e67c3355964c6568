package ads.vungle;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

// The AppLovin MAX interstitial a screen loads when it opens and shows when it closes.
public class DownloadController {
    public MaxInterstitialAd interstitialAd;

    public void load(Activity activity) {
        // Each load replaces the previous ad object, so isLoaded and show refer to the newest one.
        interstitialAd = new MaxInterstitialAd("MAX_INTERSTITIAL_PLACEHOLDER", activity);
        interstitialAd.loadAd();
    }

    public boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    public void show() {
        // Only call this once isLoaded is true, because before load interstitialAd is null.
        interstitialAd.showAd();
    }
}
