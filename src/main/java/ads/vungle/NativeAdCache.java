package ads.vungle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import java.util.ArrayList;
import java.util.HashMap;

// The AppLovin native ads of the search page, destroyed when the page goes.
public class NativeAdCache {
    public static boolean searchPageVisible;
    /**
     * Holds at most one ad per loader, because map keys are unique.
     */
    public static HashMap<MaxNativeAdLoader, MaxAd> loaderAds = new HashMap<>();
    public static ArrayList<MaxAd> cachedAds = new ArrayList<>();
}
