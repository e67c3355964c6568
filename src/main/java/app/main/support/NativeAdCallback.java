package app.main.support;

import com.vungle.warren.PlayAdCallback;

// Play events of the Vungle native ad shown in the ad dialog: the dialog needs none of them.
public class NativeAdCallback implements PlayAdCallback {
    /**
     * The listener is not kept. No play event is handled.
     */
    public NativeAdCallback(MusicAdListener listener) {
    }
}
