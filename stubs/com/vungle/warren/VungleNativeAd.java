// Stand-in for the Vungle SDK's native ad (the stand-in never hands one out).
package com.vungle.warren;

import android.view.View;

public interface VungleNativeAd {
    View renderNativeView();

    void finishDisplayingAd();
}
