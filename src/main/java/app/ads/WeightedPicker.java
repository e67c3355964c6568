package app.ads;

import app.ads.model.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class WeightedPicker {
	public static Random random = new Random();
	public ArrayList<AppInfo> entries = new ArrayList<>();

	public synchronized AppInfo pickWeighted() {
		int totalWeight = 0;
		Iterator iterator = this.entries.iterator();
		while (iterator.hasNext()) {
			totalWeight += ((AppInfo) iterator.next()).weight;
		}
		if (totalWeight <= 0) {
			return null;
		}
		Integer num = random.nextInt(totalWeight);
		Integer num2 = 0;
		iterator = this.entries.iterator();
		while (iterator.hasNext()) {
			AppInfo entry = (AppInfo) iterator.next();
			int i;
			if (num2 <= num && num < num2 + entry.weight) {
				return entry;
			} else {
				i = num2 + entry.weight;
			}
			num2 = i;
		}
		return null;
	}

	public synchronized void removeEntry(AppInfo info) {
		try {
			this.entries.remove(info);
		} catch (Throwable e) {
			e.getMessage();
		}
	}
}
