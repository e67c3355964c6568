package app.media;

import com.unity3d.ads.IUnityAdsLoadListener;

// A Unity Ads load nobody waits for: the ad is shown on a later isReady() check.
public class UnityAdsLoadCallbackNoop implements IUnityAdsLoadListener {
}
