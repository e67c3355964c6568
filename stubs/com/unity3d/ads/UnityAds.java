// Stand-in for Unity Ads: initialising succeeds, no ad ever loads (loads report no fill), nothing is shown.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
    public static void initialize(Context context, String gameId) {
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        // Fails before load returns, unlike Unity Ads' later callback.
        listener.onUnityAdsFailedToLoad(placementId);
    }
}
