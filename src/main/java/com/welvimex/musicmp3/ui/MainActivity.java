/*
 * Starts the app's main screen. When the lyrics setting is on, it runs a throttled update check
 * over HTTP, blocks screen capture, and may show a recommended-app banner. It then restores or
 * creates the home fragment and requests two permissions. It registers on EventBus so that an
 * EmptyTrack event closes the screen, and onDestroy unregisters it. recreate only goes through
 * while the static flag r is true, and onCreate sets that flag.
 */
package com.welvimex.musicmp3.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.bralerex.musicdialogs.SmallAppInstall;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.sothree.slidinguppanel.MusicUpdateDialogActivity;
import com.umeng.analytics.MobclickAgent;

import f.d.b.f_2;
import http.HttpTask;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.model.AppInfo;
import app.StringDecoder;
import app.home.MainFragment;
import app.lyric.LyricsSettings;
import app.activity.HostActivity;
import app.playback.EmptyTrack;
import app.media.MusicHelper;
import ads.vungle.VungleHelper;
import ads.recommend.RecommendAds;
import updater.UpdateChecker;
import updater.UpdateInfo;
import updater.UpdateResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import base.ActivityHolder;
import k.c.a.g_2;
import k.c.a.o_2;
import navigation.FragmentNavigator;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends HostActivity {

    /**
     * Static, so all instances share it; recreate() calls through only while it is true.
     */
    public static boolean r = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        r = true;
        if (LyricsSettings.isAnyLyricEnabled()) {
            {
                // onCheckResult sends the reported version to analytics; onUpdateFound opens the
                // update dialog only for a named package that is neither this app nor already
                // installed.
                UpdateChecker.Callback listener = new UpdateChecker.Callback() {
                    @Override
                    public void onCheckResult(String version) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(StringDecoder.decode("QRsgExQNF0sN"), version);
                        MobclickAgent.onEventObject(App.instance, StringDecoder.decode("SAwkJQEKB3ETJxcQASZWESwE"), map);
                    }

                    @Override
                    public void onUpdateFound(UpdateInfo file) {
                        if (!TextUtils.isEmpty(file.packageName) && !App.instance.getPackageName().equals(file.packageName) && !AppUtils.isPackageInstalled(file.packageName)) {
                            Context context = App.instance;
                            UpdateInfo previous = MusicUpdateDialogActivity.updateInfo;
                            try {
                                // The update info is handed to the dialog through its static
                                // field, not as an intent extra.
                                MusicUpdateDialogActivity.updateInfo = file;
                                Intent intent = new Intent(context, MusicUpdateDialogActivity.class);
                                // NEW_TASK is required because the activity is started from the
                                // application context, not from an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                boolean initialized = UpdateChecker.initialized;
                {
                    // Locking UpdateChecker.class makes the read and write of lastTimestamp one
                    // step for every thread that takes the same lock.
                    synchronized (UpdateChecker.class) {
                        ExecutorService service = MusicHelper.executor;
                        long now = System.currentTimeMillis();
                        // The timestamp moves even when no request runs, so steady calls keep
                        // delaying the check. Example: interval 60000, last 1000, now 30000 gives
                        // 29000, which is below the interval, so nothing is sent and last becomes
                        // 30000. abs also treats a clock set backwards as elapsed time.
                        boolean run = Math.abs(now - MusicHelper.lastTimestamp) >= MusicHelper.refreshInterval;
                        MusicHelper.lastTimestamp = now;
                        if (run) {
                            String urlString = UpdateChecker.updateUrl;
                            HttpTask.GetRequest builder = new HttpTask.GetRequest<>(urlString);
                            HttpTask task = new HttpTask<>(builder);
                            // The callback is wrapped, attached to the GET task for updateUrl, and
                            // then submitted.
                            UpdateResponseListener wrapper = new UpdateResponseListener(listener);
                            task.f_4 = f_2.STRING;
                            task.r = wrapper;
                            f.d.g.d_2.c().a(task);
                        }
                    }
                }
            }
        }
        if (LyricsSettings.isAnyLyricEnabled()) {
            // FLAG_SECURE blocks screenshots and showing this window on non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        MusicHelper.setTransparentStatusBar(this);
        setContentView(R.layout.activity_main);

        // After recreation the manager may already hold restored fragments. It scans from newest
        // to oldest for one whose class name exactly matches MainFragment, so subclasses are
        // skipped.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        ActivityHolder fragment = null;
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                Fragment f = list.get(i);
                String cn = f.getClass().getName();
                if (!(f instanceof ActivityHolder))
                    continue;

                if (cn.equals(MainFragment.class.getName())) {
                    fragment = (ActivityHolder) f;
                    break;
                }
            }
        }

        // A new home fragment is added to the container only when none was restored, which avoids
        // two copies.
        if (fragment == null) {
            /* create new if null */
            MainFragment mainFragment = new MainFragment();
            g_2 delegate = this.q;
            FragmentNavigator transactionDelegate = delegate.e;
            androidx.fragment.app.FragmentManager fragmentManager = delegate.a();
            transactionDelegate.b(fragmentManager, new o_2(transactionDelegate, 4, R.id.container, mainFragment, fragmentManager, true, false));
        }
        // Both requests use code 101, so their results cannot be told apart by request code.
        AppUtils.requestPrimaryPermission(MainActivity.this, 101);
        AppUtils.requestSecondaryPermission(MainActivity.this, 101);
        if (LyricsSettings.isAnyLyricEnabled()) {
            AdManager adManager = AdManager.getInstance();
            try {
                if (!isFinishing()) {
                    // The weighted pick comes first and RecommendAds.nextAd() is the fallback. The
                    // banner shows only if shouldShow agrees and the package is not installed.
                    AppInfo appInfo = adManager.picker.pickWeighted();
                    if (appInfo == null) {
                        appInfo = RecommendAds.nextAd();
                    }
                    if (appInfo != null && adManager.shouldShow(appInfo) && !AppUtils.isPackageInstalled(appInfo.package_name)) {
                        int state = SmallAppInstall.DEFAULT_FLAG;
                        SmallAppInstall install = (SmallAppInstall) LayoutInflater.from(this)
                                .inflate(R.layout.small_recommend_layout, null);
                        // The activity is set before bindApp and attachToActivity.
                        install.activity = this;
                        install.bindApp(appInfo);
                        install.attachToActivity();
                    }
                }
            } catch (Throwable e) {
                // A failure while showing the banner is logged and startup continues.
                e.printStackTrace();
            }
        }
        // Registered last and paired with the unregister in onDestroy; without that unregister the
        // bus would keep this activity alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume sits inside the try as well, so a failure there is only logged.
        try {
            super.onResume();
            if (LyricsSettings.isAnyLyricEnabled()) {
                RecommendAds.refresh();
            }
            VungleHelper.loadNativeAd(null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void recreate() {
        // While r is false, any recreation request, such as one after a theme change, is ignored
        // and the current instance stays.
        if (r) {
            super.recreate();
        }
    }

    /**
     * MAIN_ORDERED delivers on the main thread through its queue, even when posted from it; any
     * EmptyTrack posted while registered closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void update(EmptyTrack event) {
        finish();
    }
}
