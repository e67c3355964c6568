package ads.vungle;

import android.view.View;

import com.vungle.warren.Vungle;
import com.vungle.warren.VungleNativeAd;

// The Vungle native ad already loaded for VungleHelper.nativePlacement, as a view; null when none is loaded.
public class VungleCache {
    public static View get() {
        // Checked first so that a native ad is only built when one is ready to play.
        if (!Vungle.canPlayAd(VungleHelper.nativePlacement)) return null;
        VungleNativeAd ad = VungleHelper.createNativeAd(null);
        // Rendering is only reached for an ad that is not null.
        return ad == null ? null : ad.renderNativeView();
    }
}
