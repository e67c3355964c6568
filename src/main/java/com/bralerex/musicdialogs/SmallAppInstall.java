/*
 * Implements a small floating app recommendation: an XML-inflated FrameLayout that binds to an
 * AppInfo, shows a random icon, plays one of two animations, and adds itself to or removes itself
 * from the host activity's content view. onFinishInflate must run before bindApp, which uses the
 * child views it looks up. attachToActivity and dismiss need the activity field set by the caller,
 * and onDetachedFromWindow clears that field and stops both animations.
 */
package com.bralerex.musicdialogs;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.musicgo.musicplayer.musictube.smart.R;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.model.AppInfo;
import app.ads.support.AdTypeProvider;
import app.promo.ads.anim.Rotate3dAnimation;

public class SmallAppInstall extends FrameLayout {
    public static final int DEFAULT_FLAG;

    public ImageView recommendIcon;
    public ImageView closeIcon;
    public AppInfo app;
    public Activity activity;
    public View recommendView;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Returns this for chaining. nextInt(4) yields 0 to 3, so iconResIds needs at least four
     * entries. The click handlers use the appInfo argument, not the app field.
     */
    public SmallAppInstall bindApp(final AppInfo appInfo) {
        this.app = appInfo;
        recommendIcon.setImageResource(AdTypeProvider.iconResIds[AdTypeProvider.random.nextInt(4)]);
        recommendIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.saveInt(appInfo.package_name, AppUtils.getSavedValue());
                AdManager.getInstance().picker.removeEntry(appInfo);
                AppUtils.openExternalApp(appInfo.package_name);
                dismiss();
                AdManager.getInstance();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Records the package the same way a tap does, but leaves the entry in the picker.
                AppUtils.saveInt(appInfo.package_name, AppUtils.getSavedValue());
                AdManager.getInstance();
            }
        });
        // Even odds: below 0.5 the whole view wobbles, otherwise only the icon flips.
        double dice = Math.random();
        if (dice < 0.5) {
            View iconContent = recommendView;
            // The CycleInterpolator output runs from -1 to 1, so the view swings between -20 and
            // +20 degrees about its centre. Seven cycles in 4000 ms is about 571 ms per swing.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new CycleInterpolator(7));
            rotateAnimation.setDuration(4000);
            iconContent.startAnimation(rotateAnimation);
        } else {
            View iconContent = recommendIcon;
            // The third and fourth arguments are each half of 70 dp in pixels.
            Rotate3dAnimation rotate3dAnimation = new Rotate3dAnimation(0, 180f, AdTypeProvider.toPx(AdManager.appContext, 70) / 2f, AdTypeProvider.toPx(AdManager.appContext, 70) / 2f, 0, true);
            rotate3dAnimation.setDuration(2000);
            rotate3dAnimation.setFillAfter(true);
            // A repeat count of 3 means four runs of 2000 ms, 8 s in all; fill-after holds the
            // last frame.
            rotate3dAnimation.setRepeatCount(3);
            rotate3dAnimation.setInterpolator(new LinearInterpolator());
            iconContent.startAnimation(rotate3dAnimation);
        }
        return this;
    }

    public SmallAppInstall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dismiss() {
        try {
            // The view is hidden even when no activity is set or it is not attached, so dismiss
            // still takes it off screen.
            if (activity != null && getParent() != null) {
                ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(this);
            }
            setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void attachToActivity() {
        try {
            if (activity != null) {
                // Removes any overlay already holding this id before taking the id itself, so at
                // most one sits in the content view.
                View ex = ((ViewGroup) activity.findViewById(android.R.id.content)).findViewById(R.id.small_recomon);
                if (ex != null)
                    ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(ex);
                setId(R.id.small_recomon);
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this);
            }
            AdManager.getInstance();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both animations and drops the activity reference on detach; after this, dismiss
        // only hides the view.
        recommendView.clearAnimation();
        activity = null;
        recommendIcon.clearAnimation();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recommendIcon = findViewById(R.id.recommend_icon);
        closeIcon = findViewById(R.id.close_icon);
        recommendView = findViewById(R.id.recommend_view);
    }
}
