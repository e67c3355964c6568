package ads.vungle;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.musicgo.musicplayer.musictube.smart.R;

// The Facebook ads of the lists and screens: banners, native rows and an interstitial.
public class AdManager {
    public static final String TAG = "AdManager";
    public static NativeAd nativeAd;
    public static InterstitialAd interstitialAd;

    // The banner is added at once; onLoaded runs when an ad has filled it.
    public static AdView createBannerView(Activity activity, final Runnable onLoaded) {
        // The listener must be set before loadAd so that a quick fill still reaches onLoaded.
        AdView adView = new AdView(activity, "FB_BANNER_PLACEHOLDER");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                onLoaded.run();
            }
        });
        adView.loadAd();
        return adView;
    }

    // Hands out the native ad once it has loaded (null before) and starts loading the next one.
    public static NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        // A loaded ad is about to be handed out, so a fresh one starts loading in its place. One
        // still loading is left alone so it is not restarted on every call.
        if (ad == null || ad.isAdLoaded()) {
            // Reads AdSettings.context, so AdSettings.attach must have run first.
            nativeAd = new NativeAd(AdSettings.context, "FB_NATIVE_PLACEHOLDER");
            nativeAd.loadAd();
        }
        // Returns the ad read before the replacement, never the one just started.
        return ad != null && ad.isAdLoaded() ? ad : null;
    }

    public static View createNativeAdView(Activity activity, NativeAd ad) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ad_recom_item, null);
        ((TextView) view.findViewById(R.id.native_title)).setText(ad.getAdvertiserName());
        ((TextView) view.findViewById(R.id.native_text)).setText(ad.getAdBodyText());
        // Registering the inflated row makes taps on it count as clicks on this ad.
        ad.registerViewForInteraction(view);
        return view;
    }

    public static View getNativeAdView(Activity activity) {
        NativeAd ad = getNativeAd();
        // Null while no native ad has loaded, so the caller has to skip the row.
        return ad == null ? null : createNativeAdView(activity, ad);
    }

    // Starts loading the interstitial when there is none yet.
    public static boolean isInterstitialLoaded() {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(AdSettings.context, "FB_INTERSTITIAL_PLACEHOLDER");
            interstitialAd.loadAd();
        }
        return interstitialAd.isAdLoaded();
    }

    // An interstitial shows once: the next check loads a new one.
    public static void showInterstitial() {
        // Only call this after isInterstitialLoaded returned true, because before that
        // interstitialAd can be null.
        interstitialAd.show();
        interstitialAd = null;
    }

    public static boolean tryShowInterstitial() {
        if (!isInterstitialLoaded()) return false;
        showInterstitial();
        return true;
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
