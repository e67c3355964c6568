package ads.vungle;

import com.applovin.mediation.MaxAdListener;

import ads.vungle.interstitial.InterstitialManager;

// Listener of MusicEQActivity's MAX interstitial: the activity asks isReady() when it closes, so no event needs work.
public class InterstitialLoadListener implements MaxAdListener {
    /**
     * The manager is not kept.
     */
    public InterstitialLoadListener(InterstitialManager manager) {
    }
}
