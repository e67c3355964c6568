// Stand-in for the Vungle SDK's ad settings: nothing is shown, so they are not kept.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize { VUNGLE_MREC }

    public void setAdSize(AdSize adSize) {
    }

    public void setMuted(boolean muted) {
    }
}
