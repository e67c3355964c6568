// Stand-in for the Vungle SDK's play callback (every event is optional).
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Every event is an empty default here, while the Vungle SDK declares them abstract.
 */
public interface PlayAdCallback {
    default void onAdStart(String placementId) {
    }

    default void onAdEnd(String placementId) {
    }

    default void onAdEnd(String placementId, boolean completed, boolean clicked) {
    }

    default void onAdClick(String placementId) {
    }

    default void onAdRewarded(String placementId) {
    }

    default void onAdLeftApplication(String placementId) {
    }

    default void onError(String placementId, VungleException exception) {
    }

    default void onAdViewed(String placementId) {
    }

    default void creativeId(String creativeId) {
    }
}
