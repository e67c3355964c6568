// Stand-in for Unity Ads: the load listener (every event is optional).
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    default void onUnityAdsAdLoaded(String placementId) {
    }

    default void onUnityAdsFailedToLoad(String placementId) {
    }
}
