// Stand-in for Facebook Audience Network native ads: a load never fills, so the ad is never loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    /**
     * Never calls back at all.
     */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public void registerViewForInteraction(View view) {
    }
}
