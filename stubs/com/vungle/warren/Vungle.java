// Stand-in for the Vungle SDK: init succeeds, no ad ever loads (loads report no fill), nothing is shown.
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

public class Vungle {
    public static boolean initialized;

    public static void init(String appId, Context context, InitCallback callback) {
        initialized = true;
        // The callback runs before init returns, whereas the SDK reports success later.
        callback.onSuccess();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        callback.onError(placementId, new VungleException("no fill"));
    }

    public static boolean canPlayAd(String placementId) {
        return false;
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        callback.onError(placementId, new VungleException("no ad to play"));
    }

    public static VungleNativeAd getNativeAd(String placementId, AdConfig config, PlayAdCallback callback) {
        return null;
    }
}
