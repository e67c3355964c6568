// Stand-in for Facebook Audience Network: the load listener (every event is optional).
package com.facebook.ads;

public interface AdListener {
    default void onAdLoaded(Ad ad) {
    }

    default void onError(Ad ad, AdError error) {
    }
}
