package app.ads;

import app.ads.model.AppInfo;
import app.ads.model.RecommendationList;
import app.ads.cache.CacheStore;
import http.HttpTask;
import app.StringDecoder;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdCache {
    public static final String CACHE_KEY = StringDecoder.decode("VgYgGQkJDEoHHBUFBwtB");

    public static String cachedJson = "";
    public static int failureCount = 0;

    public static RecommendationList fetchRecommendations(long codeTime) {
        RecommendationList res = null;
        try {
            res = readCache();
            if (res != null) {
                return res;
            }
            if (failureCount >= 3) {
                return null;
            }
            long deltaTime = System.currentTimeMillis() - codeTime;
            int codeDisable = deltaTime < 300000 ? -1 : deltaTime == 300000 ? 0 : 1;
            String response = (String) new HttpTask<>(new HttpTask.GetRequest<>(cachedJson)).execute().body;
            JSONArray array = new JSONObject(response).getJSONArray(StringDecoder.decode("SAowAg=="));
            res = new RecommendationList();
            res.list = new ArrayList<>();

            for (int j = 0; j < array.length(); j++) {
                JSONObject jsonObject = array.getJSONObject(j);
                AppInfo appInfo = new AppInfo();
                String packageName = jsonObject.getString(StringDecoder.decode("VAgmKQoFDkE="));

                // Skip this app itself and apps that are already installed
                if (!AdManager.appContext.getPackageName().equals(packageName) && !AppUtils.isPackageInstalled(packageName)) {
                    appInfo.description = jsonObject.getString(StringDecoder.decode("QAYw"));
                    appInfo.icon_url = jsonObject.getString(StringDecoder.decode("TQA="));
                    appInfo.package_name = packageName;
                    appInfo.title = jsonObject.getString(StringDecoder.decode("UAo3GgE="));
                    appInfo.weight = jsonObject.getInt(StringDecoder.decode("UwY3"));

                    if (jsonObject.has(StringDecoder.decode("Vws="))) {
                        if (!jsonObject.getBoolean(StringDecoder.decode("Vws="))) {
                            continue;
                        }
                        if (jsonObject.has(StringDecoder.decode("SAouAg=="))) {
                            int mode = jsonObject.getInt(StringDecoder.decode("SAouAg=="));
                            if (mode == 2 || mode == 1 && !isDateInRange(StringDecoder.decode("FVp5RlQ="), StringDecoder.decode("Fld5RlQ="))
                                    && !isDateInRange(StringDecoder.decode("EFlzRg=="), StringDecoder.decode("HFlzRg=="))) {
                                continue;
                            }
                        }
                    }
                    res.list.add(appInfo);
                    // Preload the icon so it is cached before it is shown
                    Glide.with(AdManager.appContext).load(appInfo.icon_url).preload();
                }
            }
            if (res.list != null && res.list.size() > 0) {
                try {
                    CacheStore.get(AdManager.appContext).put(CACHE_KEY, res, 259200);
                } catch (Throwable th2) {
                    th2.getMessage();
                }
            }
        } catch (Throwable e5) {
            res = null;
            e5.getMessage();
            failureCount++;
            return res;
        }
        return res;
    }

    public static boolean isDateInRange(String start, String end) {
        String pattern = StringDecoder.decode("bCt5Gwk=");
        boolean inRange = false;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            Date parse = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            Date parse2 = simpleDateFormat.parse(start);
            Date parse3 = simpleDateFormat.parse(end);
            Calendar instance = Calendar.getInstance();
            instance.setTime(parse);
            Calendar instance2 = Calendar.getInstance();
            instance2.setTime(parse2);
            Calendar instance3 = Calendar.getInstance();
            instance3.setTime(parse3);
            if (instance.before(instance3) && instance.after(instance2)) {
                inRange = true;
            }
            return inRange;
        } catch (Throwable e) {
            e.getMessage();
            return false;
        }
    }

    public static RecommendationList readCache() {
        RecommendationList recommendationList = null;
        try {
            Object cached = CacheStore.get(AdManager.appContext).getAsObject(CACHE_KEY);
            if (cached != null) {
                recommendationList = (RecommendationList) cached;
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return recommendationList;
    }
}
