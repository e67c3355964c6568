// Stand-in for AppLovin MAX rewarded ads: like the interstitial stand-in, no fill, never ready, nothing shown.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxRewardedAd extends MaxInterstitialAd {
    public MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // A new object on every call, while MAX keeps one per ad unit.
        return new MaxRewardedAd(adUnitId, activity);
    }
}
