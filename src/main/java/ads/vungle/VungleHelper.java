package ads.vungle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.config.flags.AdSwitch;
import app.main.support.MusicAdListener;
import app.main.support.NativeAdCallback;
import app.main.support.RetryLoadTask;
import app.StringDecoder;
import app.media.MusicHelper;
import app.ads.AdCallbacks;
import com.bralerex.musicdialogs.MusicSpeedDialogActivity;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleNativeAd;
import com.vungle.warren.error.VungleException;

public class VungleHelper {
    public static final String TAG = VungleHelper.class.getSimpleName();
    public static Context appContext;
    public static String placementId = "";
    public static String nativePlacement = "";
    public static final String defaultPlacement =
            StringDecoder.decode("diYUNzYgThNbcU9QXVo=");

    public interface AdListener {
    }

    public static void init(Context context, String appId, String placement, String nativePlacement) {
        appContext = context;
        VungleHelper.placementId = placement;
        VungleHelper.nativePlacement = nativePlacement;

        Vungle.init(appId, context, new InitCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(VungleException exception) {

            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {

            }
        });
    }

    public static void loadDefaultAd() {
        loadAd(placementId, null);
    }

    public static boolean loadNativeAd(AdListener listener) {
        return loadAd(nativePlacement, listener);
    }

    public static boolean loadAd(String placementId, AdListener listener) {
        if (!AdSwitch.enabled) return false;
        try{
            if (Vungle.isInitialized() && !TextUtils.isEmpty(placementId)) {
                Vungle.loadAd(placementId, new LoadAdCallback() {
                    @Override
                    public void onAdLoad(String placementReferenceId) {
                        if (listener != null) {
                            MusicAdListener adListener = (MusicAdListener)listener;
                            if (adListener.app.adCallback != null) {
                                adListener.app.nativeAd = createNativeAd(new NativeAdCallback(adListener));
                                if (adListener.app.nativeAd != null) {
                                    View nativeAdView = adListener.app.nativeAd.renderNativeView();
                                    if (nativeAdView != null) {
                                        AdCallbacks.LoadSuccessListener scb = adListener.app.adCallback;
                                        int adWidth = MusicHelper.dpToPx(300);
                                        int adHeight = MusicHelper.dpToPx(250);
                                        MusicSpeedDialogActivity activity = ((MusicSpeedDialogActivity) scb);
                                        if (!activity.isFinishing()) {
                                            try {
                                                if (activity.cardView != null) {
                                                    activity.cardView.getLayoutParams().width = adWidth;
                                                    activity.cardView.getLayoutParams().height = adHeight;
                                                }
                                                if (activity.adFrame != null) {
                                                    activity.adFrame.getLayoutParams().width = adWidth;
                                                    activity.adFrame.getLayoutParams().height = adHeight;
                                                }
                                            }catch (Throwable ignored){
                                                ignored.getMessage();
                                            }
                                        }
                                        adListener.app.adCallback.onLoadSuccess(nativeAdView);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String placementReferenceId, VungleException exception) {
                        if (listener != null) {
                            ActivityHelper.post(new RetryLoadTask((MusicAdListener) listener));
                        }
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static VungleNativeAd createNativeAd(PlayAdCallback listener) {
        if (TextUtils.isEmpty(nativePlacement)) return null;
        try {
            AdConfig config = new AdConfig();
            config.setAdSize(AdConfig.AdSize.VUNGLE_MREC);
            config.setMuted(true);
            return Vungle.getNativeAd(nativePlacement, config, listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean playPlacementAd() {
        if (TextUtils.isEmpty(placementId)) return false;
        try{
            if (!AdSwitch.enabled) return false;
            if (Vungle.canPlayAd(placementId)) {
                // the decoded text is not used
                StringDecoder.decode("VA8iDy0KF0ERMAINEApFD2MVBQozSAI6NwBEXRo=");
                AdConfig config = new AdConfig();
                config.setMuted(true);
                Vungle.playAd(placementId, config, new PlayAdCallback() {
                    @Override
                    public void onAdStart(String placementReferenceId) {

                    }

                    @Override
                    public void onAdEnd(String placementReferenceId) {

                    }

                    @Override
                    public void onAdEnd(
                            String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {

                    }

                    @Override
                    public void onAdClick(String placementReferenceId) {

                    }

                    @Override
                    public void onAdRewarded(String placementReferenceId) {

                    }

                    @Override
                    public void onAdLeftApplication(String placementReferenceId) {

                    }

                    @Override
                    public void onError(String s, VungleException e) {

                    }

                    @Override
                    public void onAdViewed(String s) {

                    }

                    @Override
                    public void creativeId(String s) {

                    }
                });
                return true;
            }
        }catch (Throwable ignored){
            ignored.printStackTrace();
        }
        return false;
    }

    public static boolean playDefaultAd(PlayAdCallback listener) {
        try{
            if (Vungle.canPlayAd(defaultPlacement)) {
                Vungle.playAd(defaultPlacement, null, new PlayAdCallback() {
                    @Override
                    public void onAdStart(String placementReferenceId) {
                        if (listener != null) listener.onAdStart(placementReferenceId);
                    }

                    @Override
                    public void onAdEnd(String placementReferenceId) {
                        if (listener != null) listener.onAdEnd(placementReferenceId);
                    }

                    @Override
                    public void onAdEnd(
                            String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                        if (listener != null)
                            listener.onAdEnd(placementReferenceId, wasSuccessfulView, wasCallToActionClicked);
                    }

                    @Override
                    public void onAdClick(String placementReferenceId) {
                        if (listener != null) listener.onAdClick(placementReferenceId);
                    }

                    @Override
                    public void onAdRewarded(String placementReferenceId) {
                        if (listener != null) listener.onAdRewarded(placementReferenceId);
                    }

                    @Override
                    public void onAdLeftApplication(String placementReferenceId) {
                        if (listener != null) listener.onAdLeftApplication(placementReferenceId);
                    }

                    @Override
                    public void onError(String s, VungleException e) {
                        if (listener != null) listener.onError(s, e);
                    }

                    @Override
                    public void onAdViewed(String s) {

                    }

                    @Override
                    public void creativeId(String s) {

                    }
                });
                return true;
            }else {
                return false;
            }
        }catch (Throwable ignored){
            ignored.printStackTrace();
        }
        return false;
    }

}
