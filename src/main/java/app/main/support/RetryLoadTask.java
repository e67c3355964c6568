package app.main.support;

import ads.vungle.VungleHelper;

// Loads the native ad again after a failed load, once, while the ad dialog still waits for it.
public class RetryLoadTask implements Runnable {
    public final MusicAdListener listener;

    public RetryLoadTask(MusicAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Nothing happens once a retry was made, or when App no longer waits for an ad (adCallback
        // is null).
        if (!listener.retried && listener.app.adCallback != null) {
            // This is set before loading again, so a second failure cannot start another retry.
            listener.retried = true;
            VungleHelper.loadNativeAd(listener);
        }
    }
}
