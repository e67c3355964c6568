package ads.vungle.interstitial;

import com.applovin.mediation.ads.MaxInterstitialAd;

// Holds MusicEQActivity's AppLovin MAX interstitial.
public class InterstitialManager {
    /**
     * Starts as null, so check it before asking isReady().
     */
    public MaxInterstitialAd interstitialAd;
}
