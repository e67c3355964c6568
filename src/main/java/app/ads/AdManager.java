package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.ads.model.AppInfo;
import app.ads.model.RecommendationList;
import app.ads.support.AdTypeProvider;
import tasks.AsyncLoadTask;
import tasks.BackgroundTask;
import app.StringDecoder;

import com.bralerex.musicdialogs.MusicFlashDialogActivity;
import com.bralerex.musicdialogs.MusicSpeedDialogActivity;
import com.musicgo.musicplayer.musictube.smart.R;

public class AdManager {
	public static Context appContext;
	public static volatile AdManager instance;
	public AdCallbacks callbacks;
	public WeightedPicker picker = new WeightedPicker();

	public static AdManager getInstance() {
		if (instance == null) {
			synchronized (AdManager.class) {
				if (instance == null) {
					instance = new AdManager();
				}
			}
		}
		return instance;
	}

	public final boolean shouldShow(AppInfo appInfo) {
		if (appInfo == null) {
			return false;
		}
		String packageName = appInfo.package_name;
		if (AppUtils.preferences.getInt(packageName + StringDecoder.decode("Rww2GBA="), 0) >= AppUtils.getSavedValue() || !AppUtils.preferences.getBoolean(packageName + StringDecoder.decode("Rw8qFQ8="), true)) {
			this.picker.removeEntry(appInfo);
			return false;
		}
		int count = AppUtils.preferences.getInt(packageName + StringDecoder.decode("Rww2GBA="), 0) + 1;
		AppUtils.saveInt(appInfo.package_name, count);
		// Drop the entry once it has reached its limit
		if (count == AppUtils.getSavedValue()) {
			this.picker.removeEntry(appInfo);
		}
		return true;
	}

	public int getAdLayoutId() {
		int val = R.drawable.ad_animation_list;
		try {
			long val2 = AppUtils.preferences.getLong(StringDecoder.decode("VwY3KQ0HDEo8Nx8JAQ=="), 0L);
			if (val2 == -1) {
				val = AdTypeProvider.getLayoutId();
				return val;
			} else {
				AppUtils.saveLong(System.currentTimeMillis());
				if (val2 == 0 || System.currentTimeMillis() - val2 <= 7200000) {
					val = AdTypeProvider.getLayoutId();
					return val;
				}
				// More than two hours since the stored time: bump the counter
				int count = AppUtils.preferences.getInt(StringDecoder.decode("TQAsGAcLFkoX"), 0) + 1;
				AppUtils.preferences.edit().putInt(StringDecoder.decode("TQAsGAcLFkoX"), count).apply();
				val = AdTypeProvider.getLayoutId();
				return val;
			}
		} catch (Throwable e) {
			e.getMessage();
		}
		return val;
	}

	public int showAd(final Activity activity) {
		if (activity == null || (activity.isFinishing() )) {
			return 0;
		}
		BackgroundTask.execute(new AsyncLoadTask() {
			@Override
			public Object doInBackground() throws InterruptedException {
				return AdCache.readCache();
			}

			@Override
			public void onPostExecute(Object result) {
				RecommendationList recommendations = (RecommendationList) result;
				if (recommendations == null) {
					MusicFlashDialogActivity.launch(activity, null);
				} else {
					AppInfo appInfo = AdManager.this.picker.pickWeighted();
					if (appInfo == null || !AdManager.this.shouldShow(appInfo) || AppUtils.isPackageInstalled(appInfo.package_name)) {
						if (AdManager.getInstance().callbacks != null) {
							try {
								activity.startActivity(new Intent(activity, MusicSpeedDialogActivity.class));
								activity.overridePendingTransition(R.anim.app_fade_in, 0);
							} catch (Throwable e1) {
								e1.printStackTrace();
							}
						}
					} else {
						MusicFlashDialogActivity.launch(activity, appInfo);
					}
				}
			}
		});
		return 1;
	}
}
