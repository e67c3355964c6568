package app.ads;

import app.ads.model.AppInfo;
import app.ads.model.RecommendationList;

import java.util.ArrayList;

public final class CacheRefreshTask implements Runnable {
	@Override
	public void run() {
		RecommendationList recommendationList = AdCache.readCache();
		if (recommendationList != null) {
			WeightedPicker picker = AdManager.getInstance().picker;
			ArrayList<AppInfo> list = recommendationList.list;
			synchronized (picker) {
				picker.entries.clear();
				picker.entries.addAll(list);
			}
		}
	}
}
