package app.lyric;

import android.text.TextUtils;
import android.util.Pair;

import app.StringDecoder;
import app.ads.cache.CacheStore;
import http.HttpResponse;
import http.HttpTask;
import app.media.ImageUrlPool;
import app.media.MusicHelper;
import app.model.HomeSection;

import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.bean.HomeModel;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeRepository {
    public static final String TAG;
    public static String config;

    static {
        // decoded value is discarded
        StringDecoder.decode("TBc3BhdeTAsCMx9KCw9JFjAfB0obXRlsAxdLFRZM");
        TAG = HomeRepository.class.getSimpleName();
    }

    public static String fetchWithCache(String apiUrl) {
        String responseData = "";
        try {
            String cachedData = CacheStore.get(App.instance).getAsString(apiUrl);
            if (!TextUtils.isEmpty(cachedData)) {
                // decoded value is discarded
                StringDecoder.decode("BAQsAgtEAEUAKxNaWl0a");
                return cachedData;
            }
            HttpTask.GetRequest<String> requestA = new HttpTask.GetRequest<>(apiUrl);
            requestA.client = MusicHelper.getHttpClient();
            HttpTask<String> task = new HttpTask<>(requestA);
            HttpResponse<String> response  = task.execute();
            if (response.isSuccess()) {
                responseData = response.body;
                if (!TextUtils.isEmpty(responseData)) {
                    CacheStore.get(App.instance).put(apiUrl, responseData);
                }
                return responseData;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Pair<Integer, ArrayList<HomeSection>> loadRecommendPage(int aid, int page) {
        String apiUrl = StringDecoder.decode("TBc3BhdeTAsCMx9KCw9JFjAfB0obXRlsAxdLFRZMNxkUOwJWFyoFEBdcSAItEVk=") + Locale.getDefault().getLanguage().toLowerCase() + StringDecoder.decode("ew==") + Locale.getDefault().getCountry().toLowerCase()
                + StringDecoder.decode("AhMiEQE7AEsWLQJZ") + aid + StringDecoder.decode("AhMiEQE7DUte") + page + StringDecoder.decode("AhI2ExYdXhQ=");
        String responseStr = fetchWithCache(apiUrl);
        try {
            if(TextUtils.isEmpty(responseStr)) {
                return null;
            }

            JSONObject jsonResObj = new JSONObject(responseStr);
            JSONObject jsonDataObj = jsonResObj.getJSONObject(StringDecoder.decode("QAI3Fw=="));
            JSONArray subListArr = jsonDataObj.getJSONArray(StringDecoder.decode("RRE3HxcQEA=="));
            ArrayList<HomeSection> resultList = new ArrayList<>();
            for(int i = 0; i < subListArr.length(); i++) {
                JSONObject subObj = subListArr.getJSONObject(i);
                HomeSection item = new HomeSection();
                item.title = subObj.getString(StringDecoder.decode("SgIuEw=="));
                item.image = subObj.getString(StringDecoder.decode("TQ4iEQEREUg="));
                resultList.add(item);
            }
            if(subListArr.length() > 0) {
                page++;
            } else {
                page = -1;
            }
            return new Pair<>(page, resultList);
        }
        catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static Pair<Integer, ArrayList<HomeSection>> loadSongListPage(int aid, int page) {
        String apiUrl = StringDecoder.decode("TBc3BhdeTAsCMx9KCw9JFjAfB0obXRlsAxdLFRZMMRcKDzxUDyIPCA0QUBB8FQwFDUoGLykIBQ1DXg==") + Locale.getDefault().getLanguage().toLowerCase() + StringDecoder.decode("ew==") + Locale.getDefault().getCountry().toLowerCase()
                + StringDecoder.decode("AhMiEQE7AEsWLQJZ") + aid + StringDecoder.decode("AhMiEQE7DUte") + page + StringDecoder.decode("AhI2ExYdXhQ=");
        String responseStr = fetchWithCache(apiUrl);
        try {
            if(TextUtils.isEmpty(responseStr)) {
                return null;
            }

            JSONObject jsonResObj = new JSONObject(responseStr);
            JSONObject jsonDataObj = jsonResObj.getJSONObject(StringDecoder.decode("QAI3Fw=="));
            JSONArray subListArr = jsonDataObj.getJSONArray(StringDecoder.decode("VwwtESgNEFA1LAU="));
            ArrayList<HomeSection> resultList = new ArrayList<>();
            for(int i = 0; i < subListArr.length(); i++) {
                JSONObject subObj = subListArr.getJSONObject(i);
                HomeSection item = new HomeSection();

               JSONObject picCoverObj = subObj.getJSONObject(StringDecoder.decode("TQ0lGRc="));
                item.id = picCoverObj.getString(StringDecoder.decode("TQc="));
                item.title = picCoverObj.getString(StringDecoder.decode("SgIuEw=="));
                item.image = ImageUrlPool.nextUrl();

                 JSONArray artistsArr = subObj.optJSONArray(StringDecoder.decode("VwwtERc="));
                if(artistsArr != null) {
                    item.items = new ArrayList<>();
                    for(int j = 0; j < artistsArr.length(); j++) {
                        JSONObject artistObj = artistsArr.getJSONObject(j);
                        HomeModel.HomeArtist artist = new HomeModel.HomeArtist();
                        artist.name = artistObj.getString(StringDecoder.decode("UAo3GgE="));
                        item.items.add(artist);
                    }
                }

                resultList.add(item);
            }
            if(subListArr.length() > 0) {
                page++;
            } else {
                page = -1;
            }
            return new Pair<>(page, resultList);
        }
        catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static Pair<Integer, ArrayList<HomeSection>> loadRankPage(int aid, int page) {
        String apiUrl = StringDecoder.decode("TBc3BhdeTAsCMx9KCw9JFjAfB0obXRlsAxdLFRZMKxkQOxNIAjoaDRcXV1wgHgUKDUEPHBoFCgQZ") + Locale.getDefault().getLanguage().toLowerCase() + StringDecoder.decode("ew==") + Locale.getDefault().getCountry().toLowerCase()
                + StringDecoder.decode("AhMiEQE7AEsWLQJZ") + aid + StringDecoder.decode("AhMiEQE7DUte") + page + StringDecoder.decode("AhI2ExYdXhQ=");
        String responseStr = fetchWithCache(apiUrl);
        try {
            if(TextUtils.isEmpty(responseStr)) {
                return null;
            }

            JSONObject jsonResObj = new JSONObject(responseStr);
            JSONObject jsonDataObj = jsonResObj.getJSONObject(StringDecoder.decode("QAI3Fw=="));
            JSONArray subListArr = jsonDataObj.getJSONArray(StringDecoder.decode("VwwtETsIClcXMA=="));
            ArrayList<HomeSection> resultList = new ArrayList<>();
            for(int i = 0; i < subListArr.length(); i++) {
                JSONObject subObj = subListArr.getJSONObject(i);
                HomeSection item = new HomeSection();
                item.id = subObj.getString(StringDecoder.decode("TQc="));
                item.title = subObj.getString(StringDecoder.decode("SgIuEw=="));
                item.image = subObj.getString(StringDecoder.decode("Rww1ExYxEUg="));
                resultList.add(item);
            }
            if(subListArr.length() > 0) {
                page++;
            } else {
                page = -1;
            }
            return new Pair<>(page, resultList);
        }
        catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }
}
