/*
 * Shows a full-screen card recommending one app, with a star animation behind it. The static
 * currentApp links launch to the activity. launch sets it before starting the activity. If it is
 * still null in onCreate, the card is hidden while a background task fetches a recommendation
 * list, refills the shared picker and draws one entry. populateAppCard reads currentApp, so it
 * runs only once that field is set. Tapping the icon or the call-to-action records the package,
 * removes it from the picker and opens it, while the close button only records it and finishes.
 */
package com.bralerex.musicdialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerex.musicdialogs.view.StarView;
import com.musicgo.musicplayer.musictube.smart.R;

import app.ads.AdCache;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.WeightedPicker;
import app.ads.model.AppInfo;
import app.ads.model.RecommendationList;

import tasks.AsyncLoadTask;
import tasks.BackgroundTask;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MusicFlashDialogActivity extends Activity {
    /**
     * Set by launch or by the background pick, and read by every click handler. Being static, a
     * value picked here stays for the next onCreate unless launch replaces it.
     */
    public static AppInfo currentApp;
    public View cardView;
    /**
     * Created while the activity is constructed on the main thread, so posted ticks run on the UI
     * thread.
     */
    public Handler handler = new Handler();
    public StarView starView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Window window = getWindow();
            // These four calls lay the content under a status bar whose colour 0 makes it fully
            // transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            setContentView(R.layout.recommend_dialog_activity);
            cardView = findViewById(R.id.dialog_cardview);
            // With no app supplied, the card stays hidden until a pick arrives, so an empty card
            // is never shown.
            if (currentApp == null) {
                cardView.setVisibility(View.GONE);
                BackgroundTask.execute(new AsyncLoadTask<AppInfo>() {
                    @Override
                    public AppInfo doInBackground() throws InterruptedException {
                        try {
                            // A null list skips the picker entirely and falls through to return
                            // null, which leaves the card hidden.
                            RecommendationList list = AdCache.fetchRecommendations(System.currentTimeMillis());
                            if (list != null) {
                                WeightedPicker picker = AdManager.getInstance().picker;
                                ArrayList<AppInfo> entries = list.list;
                                // The picker belongs to the AdManager singleton, so its entries
                                // are swapped under its lock; the weighted pick happens after the
                                // lock is released.
                                synchronized (picker) {
                                    picker.entries.clear();
                                    picker.entries.addAll(entries);
                                }
                                return AdManager.getInstance().picker.pickWeighted();
                            }
                        } catch (Throwable e) {
                            e.getMessage();
                        }
                        return null;
                    }

                    @Override
                    public void onPostExecute(AppInfo result) {
                        // The task can complete after the user has closed the dialog, so views are
                        // touched only while the activity is still live.
                        if (!isFinishing()) {
                            if (result != null) {
                                cardView.setVisibility(View.VISIBLE);
                                currentApp = result;
                                populateAppCard();
                            }
                        }
                    }
                });
            } else {
                populateAppCard();
            }

            starView = findViewById(R.id.star_view);
            // A zero delay queues the first tick to run after onCreate returns, once the layout is
            // in place.
            handler.postDelayed(starTicker, 0);

        } catch (Throwable e) {
            e.printStackTrace();
            // Any setup failure closes the activity instead of leaving a half-built dialog on
            // screen.
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the running animator while paused; onResume calls startAnimation again.
        if(starView!=null&&starView.isAnimating()){
            if(starView.animator.isRunning())
                starView.animator.cancel();
        }
    }


    /**
     * The app travels through the static field rather than intent extras, so it must be set before
     * startActivity. Passing null makes the new activity fetch its own pick.
     */
    public static void launch(Activity activity, AppInfo appInfo) {
        try {
            currentApp = appInfo;
            activity.startActivity(new Intent(activity, MusicFlashDialogActivity.class));
            activity.overridePendingTransition(R.anim.app_fade_in, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires currentApp to be non-null, because every handler and text set here dereferences it.
     */
    public final void populateAppCard() {
        View close = findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the value under the package name, like the app click, but leaves the
                // entry in the picker.
                AppUtils.saveInt(currentApp.package_name, AppUtils.getSavedValue());
                finish();
                AdManager.getInstance();
            }
        });
        ImageView icon = findViewById(R.id.recom_app_icon);
        // Without an icon URL, no Glide load is made and the layout's own image stays. With one,
        // the load uses the application context rather than this activity.
        if (!TextUtils.isEmpty(currentApp.icon_url))
            Glide.with(AdManager.appContext).load(currentApp.icon_url)
                    .placeholder(R.drawable.recom_app_white_bg)
                    .into(icon);
        icon.setOnClickListener(appClickListener);
        TextView appName = findViewById(R.id.iv_app_name);
        appName.setText(currentApp.title);
        StarLeveView starLeveView = findViewById(R.id.recom_app_star);
        // The rating shown is fixed at 5 for every app.
        starLeveView.setRating(5);
        TextView contentTV = findViewById(R.id.recom_app_desc);
        contentTV.setText(currentApp.description);
        View ctaTV = findViewById(R.id.recom_cta_tv);
        ctaTV.setOnClickListener(appClickListener);
        AdManager.getInstance();
    }

    /**
     * Shared by the icon and the call-to-action. Removing the entry from the shared picker keeps
     * later picks from offering this app until the list is refilled, as onCreate does.
     */
    public View.OnClickListener appClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtils.saveInt(currentApp.package_name, AppUtils.getSavedValue());
            AdManager.getInstance().picker.removeEntry(currentApp);
            AppUtils.openExternalApp(currentApp.package_name);
            finish();
            AdManager.getInstance();
        }
    };

    /**
     * Each tick makes sure the animation runs, adds 25 stars and re-posts itself 200 ms later. The
     * removal comes after the re-post so that it also cancels that just-queued tick. If each call
     * raises the count by 25 from zero, the fourth tick, at about 600 ms, reaches 100 and ends the
     * loop.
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
    public void finish() {
        // Every close path goes through finish, so each one fades out.
        super.finish();
        overridePendingTransition(0, R.anim.app_fade_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (starView != null) {
            starView.stopAnimation();
            starView = null;
        }
        // Drops queued ticks, because starTicker would otherwise run against the nulled starView.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (starView != null)
            starView.startAnimation();
    }
}
