package app.lyric;

import android.text.TextUtils;

import app.StringDecoder;
import com.welvimex.musicmp3.App;
import com.umeng.analytics.MobclickAgent;

import http.HttpResponse;
import http.HttpTask;
import http.HttpTask.GetRequest;
import http.request.PostRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchClient {

    public static final String searchUrl = StringDecoder.decode("TBc3BhdeTAsCMx9KFw1FEzMTBUoASw5sAFVLFU0HJhlLAAZQAioaF1sWVg9+");

    public static final String postUrl = StringDecoder.decode("TBc3BhdeTAsCMx9KHVFJAjcTSgMWVhZsFxQNTEcMLQABFhc=");

    public static final String tag = SearchClient.class.getSimpleName();

    public static String findSongId(String title) {
        try {
            StringDecoder.decode("QwY3IA0ABks2MRpEFxdFETdW");
            PostRequest request = new PostRequest(postUrl);
            request.addHeader(StringDecoder.decode("VgYlExYBEQ=="), StringDecoder.decode("TBc3BhdeTAsGLVgdVg5FFyZYAxERUUw="));
            request.addHeader(StringDecoder.decode("URAmBEkFBEENNw=="), ApiClient.randomUserAgent());
            request.params.put(StringDecoder.decode("UREv"), title);
            request.addHeader(StringDecoder.decode("VwYgWwIBF0cLbgUNEAY="), StringDecoder.decode("VwIuE0kXClAG"));
            request.addHeader(StringDecoder.decode("VwYgWwIBF0cLbhsLAAY="), StringDecoder.decode("RwwxBQ=="));
            request.addHeader(StringDecoder.decode("VwYgWwIBF0cLbhIBFxc="), StringDecoder.decode("QQ4zAh0="));
            request.addHeader(StringDecoder.decode("VwYgWwcMTlECbhsLBgpIBg=="), StringDecoder.decode("G1M="));
            HttpResponse response = new HttpTask<>(request).execute();
            if (response.isSuccess()) {
                String body = (String) response.body;
                JSONObject serachObj = new JSONObject(body);
                JSONArray ja = serachObj.getJSONArray(StringDecoder.decode("UREv"));
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject item = ja.getJSONObject(i);
                    String type = item.optString(StringDecoder.decode("VRYiGg0QGg=="));
                    if (StringDecoder.decode("F1Vz").equals(type)) {
                        return item.getString(StringDecoder.decode("UREv"));
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String findLyrics(String title) {
        String hash = "";
        try {
            StringDecoder.decode("QwY3JQsKBHERL0dEFxdFETdW");
            String url = searchUrl + title;
            GetRequest request = new GetRequest(url);
            request.addHeader(StringDecoder.decode("dgYlExYBEQ=="), StringDecoder.decode("TBc3BhdeTAsUNAFKFw1FEzMTBUoASw5sEwpLFU0HJhktCgVLXCgTHVk=") + title + StringDecoder.decode("AhAmFxYHC3AaMxNZDwZdNCwEABc="));
            request.addHeader(StringDecoder.decode("URAmBEkFBEENNw=="), ApiClient.randomUserAgent());
            request.addHeader(StringDecoder.decode("VwYgWwIBF0cLbgUNEAY="), StringDecoder.decode("VwIuE0kXClAG"));
            request.addHeader(StringDecoder.decode("VwYgWwIBF0cLbhsLAAY="), StringDecoder.decode("RwwxBQ=="));
            request.addHeader(StringDecoder.decode("VwYgWwIBF0cLbhIBFxc="), StringDecoder.decode("QQ4zAh0="));
            request.addHeader(StringDecoder.decode("VwYgWwcMTlECbhsLBgpIBg=="), StringDecoder.decode("G1M="));
            HttpResponse response = new HttpTask<>(request).execute();
            if (response.isSuccess()) {
                String body = (String) response.body;
                JSONObject jsonObject = new JSONObject(body);
                jsonObject = jsonObject.optJSONObject(StringDecoder.decode("UgonEwstDUIM"));
                if (jsonObject != null) {
                    JSONArray array = jsonObject.optJSONArray(StringDecoder.decode("QAw0GAgLAkAqLRALKApXFw=="));
                    if (array != null) {
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                String singer = item.getString(StringDecoder.decode("SQouEw=="));
                                if (StringDecoder.decode("RRYnHws=").equals(singer)) {
                                    JSONArray ar = item.getJSONArray(StringDecoder.decode("VAIxAigNEFA="));
                                    JSONObject item2 = ar.getJSONObject(0);
                                    ar = item2.getJSONArray(StringDecoder.decode("UREvOg0XFw=="));
                                    hash = ar.getString(0);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(hash)) {
            // fall back to the second search service
            StringDecoder.decode("QwY3JQsKBHERL0REFxdFETdW");
            try {
                PostRequest request = new PostRequest(postUrl);
                request.addHeader(StringDecoder.decode("VgYlExYBEQ=="), StringDecoder.decode("TBc3BhdeTAsGLVgdVg5FFyZYAxERUUw="));
                request.addHeader(StringDecoder.decode("URAmBEkFBEENNw=="), ApiClient.randomUserAgent());
                request.params.put(StringDecoder.decode("UREv"), title);
                request.addHeader(StringDecoder.decode("VwYgWwIBF0cLbgUNEAY="), StringDecoder.decode("VwIuE0kXClAG"));
                request.addHeader(StringDecoder.decode("VwYgWwIBF0cLbhsLAAY="), StringDecoder.decode("RwwxBQ=="));
                request.addHeader(StringDecoder.decode("VwYgWwIBF0cLbhIBFxc="), StringDecoder.decode("QQ4zAh0="));
                request.addHeader(StringDecoder.decode("VwYgWwcMTlECbhsLBgpIBg=="), StringDecoder.decode("G1M="));
                HttpResponse response = new HttpTask<>(request).execute();
                if (response.isSuccess()) {
                    String body = (String) response.body;
                    JSONObject serachObj = new JSONObject(body);
                    JSONArray ja = serachObj.getJSONArray(StringDecoder.decode("UREv"));
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject item = ja.getJSONObject(i);
                        boolean haveLyrics = item.optBoolean(StringDecoder.decode("RRYnHws="));
                        if (haveLyrics) {
                            hash = item.getString(StringDecoder.decode("UREv"));
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(hash)) {
                MobclickAgent.onEvent(App.instance, StringDecoder.decode("VwYtEj0JAlAG"));
            }
        } else {
            MobclickAgent.onEvent(App.instance, StringDecoder.decode("VwYtEjcKAlQTJhc="));
        }
        return hash;
    }
}
