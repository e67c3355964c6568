package app.media;

import android.content.Context;

import com.unity3d.ads.UnityAds;

// Starts Unity Ads and keeps its two placements: appKey the interstitial, appSecret the rewarded one.
public class UnityAdsInitializer {
    public static String appKey = "";
    public static String appSecret = "";

    /**
     * The placement ids are stored before initialize so that they are already set when an ad is
     * shown later.
     */
    public static void initAds(Context context, String gameId, String interstitialId, String rewardedId) {
        appKey = interstitialId;
        appSecret = rewardedId;
        UnityAds.initialize(context, gameId);
    }
}
