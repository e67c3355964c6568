package app.lyric;

import android.text.TextUtils;

import app.StringDecoder;
import http.HttpResponse;
import http.HttpTask;
import app.media.MusicHelper;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SongListPager {
    public final static String songListUrl = StringDecoder.decode("TBc3Bl5LTEUTKlgcDQJJCm0VCwlMUwYhSRJZUQpTZRcUFDxPBjpLVUIRGRAmFxYHCwFRBQULCgRXRTMXAwFe");

    public final static String sourceTag = StringDecoder.decode("QQ1uIzdfEhlTbU9IAQ0fEn5GSlxPQhFuMDZfEhlTbUFIAhEfEn5GSlJPXgtuNSpfEhlTbUNIHgsfEn5GSlBPTRd4B1lUTRc=");

    public static long totalCount = 0;

    public static ArrayList<SongInfo> loadSongs(int page, String sourceSongline) {
        try {
            totalCount = 0;
            final String apiUrl = songListUrl + page + StringDecoder.decode("Ag8qGw0QXhFTZR0BHV4=") + sourceSongline;

            HttpTask.GetRequest<JSONObject> task = new HttpTask.GetRequest<>(apiUrl);
            task.addHeader(StringDecoder.decode("cRAmBEklBEENNw=="), StringDecoder.decode("aQw5HwgIAgtWbUZETC9NDTYOX0QiSgcxGQ0AQxNNc01EJi9oTg9EVkQhUQovEkssNmU0Bj8mKC8JL3FETUQiVBMvEzMBAW8KN1lRV1QKUHVWTC8rcC4PWkQICk8GYzEBBwhLSmM1DBYMSQZsQ1FKUwpRe05XSloVQw4ZBg0PQUMQFwIFEU1MdkVTSlAS"));
            task.addHeader(StringDecoder.decode("ZQAgExQQTmgCLRERBQRB"), sourceTag);
            task.addHeader(StringDecoder.decode("dgYlExYBEQ=="), StringDecoder.decode("TBc3Bl5LTElNOx8FCQoKACwb"));
            task.client = MusicHelper.getHttpClient();
            HttpResponse<JSONObject> response = new HttpTask<>(task).fetchJson();
            if (response.isSuccess()) {
                JSONObject dataObj = response.body.getJSONObject(StringDecoder.decode("QAI3Fw=="));
                totalCount = dataObj.getLong(StringDecoder.decode("UAw3Fwg="));
                JSONArray soungList = dataObj.getJSONArray(StringDecoder.decode("VwwtERc="));
                ArrayList<SongInfo> tmpArray = new ArrayList<>();
                for (int i = 0; i < soungList.length(); i++){
                    SongInfo songInfo = new SongInfo();
                    JSONObject itemObj = soungList.getJSONObject(i);
                    String songId = itemObj.getString(StringDecoder.decode("VwwtETsKAkkG"));
                    songInfo.I(songId);
                    songInfo.H(String.valueOf(itemObj.getLong(StringDecoder.decode("VwwtETsNBw=="))));
                    if(TextUtils.isEmpty(songInfo.p())) {
                        continue;
                    }

                    songInfo.z(itemObj.getString(StringDecoder.decode("RQ8hAwk7DUUOJg==")));
                    songInfo.G(itemObj.getString(StringDecoder.decode("RQ8hAwk7D0sELA==")));
                    songInfo.A(itemObj.getString(StringDecoder.decode("RRE3HxcQPEoCLhM=")));

                    songInfo.J(itemObj.getString(StringDecoder.decode("SAowAgEKPEIKLxM=")));
                    songInfo.D(itemObj.getString(StringDecoder.decode("SAowAgEKPEIKLxM=")));
                    songInfo.E(itemObj.getString(StringDecoder.decode("SBoxHwc=")));

                    songInfo.M(StringDecoder.decode("SRAqEhc7G0kKHBsH"));
                    if(TextUtils.isEmpty(songInfo.r())) {
                        continue;
                    }
                    tmpArray.add(songInfo);
                }

                return tmpArray;
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }
}
