// Stand-in for Facebook Audience Network banners: an empty view whose load reports no fill (a RelativeLayout
// as the SDK's, so the empty banner takes no room).
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdListener listener;

    public AdView(Context context, String placementId) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fails before loadAd returns, unlike the SDK's later callback.
        if (listener != null) listener.onError(this, new AdError());
    }

    public void destroy() {
    }
}
