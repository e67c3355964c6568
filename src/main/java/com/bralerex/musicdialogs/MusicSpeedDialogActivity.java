/*
 * Shows a full-screen dialog that hosts a native ad supplied by the application object, behind the
 * same star animation. onCreate registers itself as the App's adCallback and posts the App's
 * loadNativeAd. When onLoadSuccess hands back the ad view, it goes into adFrame, the close button
 * appears and back presses stop working. onDestroy unregisters the callback and ends display of
 * the App's stored native ad. AdManager's callbacks are cast to App, so that object must be the
 * App instance.
 */
package com.bralerex.musicdialogs;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

import com.bralerex.musicdialogs.view.StarView;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.vungle.warren.VungleNativeAd;

import app.ads.AdCallbacks;
import app.ads.AdManager;
import ads.vungle.VungleHelper;

public class MusicSpeedDialogActivity extends Activity implements AdCallbacks.LoadSuccessListener {
    public static final int DEFAULT_FLAG;
    /**
     * Becomes true once an ad view is shown. From then on, only the close button can finish the
     * dialog.
     */
    public boolean adLoaded = false;
    public StarView starView;
    public Handler handler = new Handler();
    public ViewGroup adFrame;
    public View closeView;
    public CardView cardView;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);


            setContentView(R.layout.ad_dialog_activity);
            adFrame = findViewById(R.id.ad_frame);
            starView = findViewById(R.id.star_view);
            handler.postDelayed(starTicker, 0);
            // Without callbacks no ad is requested, adLoaded stays false and back remains the only
            // way out.
            if (AdManager.getInstance().callbacks != null) {
                ((App) AdManager.getInstance().callbacks).adCallback = this;
                App app = (App) AdManager.getInstance().callbacks;
                ads.vungle.ActivityHelper.post(app::loadNativeAd);
            }
            closeView = findViewById(R.id.close_iv);
            // Hidden until an ad is in place; before that, back closes the dialog.
            closeView.setVisibility(View.GONE);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            cardView = findViewById(R.id.dialog_cardview);
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (starView != null) {
            starView.stopAnimation();
            starView = null;
        }
        handler.removeCallbacksAndMessages(null);
        // Clearing adCallback stops a later ad from reaching this destroyed activity. If
        // finishDisplayingAd throws, app.nativeAd keeps its reference.
        if (AdManager.getInstance().callbacks != null) {
            App app = (App) AdManager.getInstance().callbacks;
            app.adCallback = null;
            VungleNativeAd nativeAd = app.nativeAd;
            if (nativeAd != null) {
                try {
                    nativeAd.finishDisplayingAd();
                    app.nativeAd = null;
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (starView != null && starView.isAnimating()) {
            if (starView.animator.isRunning())
                starView.animator.cancel();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.app_fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored once an ad is showing.
        if (!adLoaded)
            super.onBackPressed();
    }

    /**
     * Same ticker as the flash dialog: 25 stars every 200 ms until the count reaches 100.
     */
    public Runnable starTicker = new Runnable() {
        @Override
        public void run() {
            if (!starView.isAnimating())
                starView.startAnimation();
            starView.addStars(25);
            handler.postDelayed(starTicker, 200);
            if (starView.getStarNums() >= 100)
                handler.removeCallbacksAndMessages(null);
        }
    };

    @Override
    public void onLoadSuccess(View view) {
        // Ignores an ad that arrives after the dialog has started closing.
        if (isFinishing()) return;
        try {
            // adFrame is null only if onCreate failed before finding it; the ad is then dropped
            // and adLoaded stays false.
            if (adFrame != null) {
                // Clears the frame first, so a second delivery replaces the shown ad instead of
                // stacking a new one on it.
                adFrame.removeAllViews();
                adFrame.addView(view);
                adLoaded = true;
                closeView.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (starView != null)
            starView.startAnimation();
    }
}
