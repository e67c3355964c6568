package app.media;

import android.content.Context;
import android.text.TextUtils;

import ads.vungle.MarketUtils;
import app.StringDecoder;
import app.lyric.ApiClient;
import app.lyric.SearchClient;
import app.lyric.SongDetailSearch;
import app.lyric.SongFetcher;
import app.lyric.SongSearch;
import app.lyric.SongSearch2;
import app.lyric.SongSearchClient;
import app.playback.PlayRequest;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.umeng.analytics.MobclickAgent;

import http.HttpResponse;
import http.HttpTask;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class SongUrlResolver {

    public static boolean resolveUrl(Context ctx, SongInfo info, boolean forceUpdate) throws Throwable {

        String url = "";

        if (StringDecoder.decode("VxAnBQALFkoHICkJDQA=").equals(info.u())) {
            MusicHelper.showLongToastRes(R.string.parse_url);

            String songId = info.p();
            String searchRoute = SongSearch2.searchRoute;
            HttpTask.GetRequest searchRequest = new HttpTask.GetRequest<>(searchRoute);
            searchRequest.tag = SongSearch2.class.getName();
            searchRequest.client = MusicHelper.getHttpClient();
            searchRequest.addParam(StringDecoder.decode("Rw8qEwoQPE0H"), SongSearch2.searchSource);
            searchRequest.addParam(StringDecoder.decode("TQcw"), songId);
            HttpTask searchTask = new HttpTask<>(searchRequest);
            searchTask.f_4 = f.d.b.f_2.JSON_ARRAY;
            HttpResponse response = searchTask.execute();
            if (response.isSuccess()) {
                JSONArray results = (JSONArray) response.body;
                if (results != null && results.length() > 0) {
                    JSONObject firstItem = results.getJSONObject(0);
                    if (firstItem.has(StringDecoder.decode("SQYnHwU="))
                            && firstItem.optJSONObject(StringDecoder.decode("SQYnHwU=")) != null) {
                        JSONObject itemData = firstItem.getJSONObject(StringDecoder.decode("SQYnHwU="));
                        if (itemData.has(StringDecoder.decode("UBEiGBcHDEAKLREX"))
                                && itemData.optJSONArray(StringDecoder.decode("UBEiGBcHDEAKLREX")) != null) {
                            String nextUrl = itemData.getJSONArray(StringDecoder.decode("UBEiGBcHDEAKLREX"))
                                    .getJSONObject(0).getString(StringDecoder.decode("UREv"))
                                    + StringDecoder.decode("GwAvHwEKF3sKJ0s=") + SongSearch2.searchSource;
                            try {
                                HttpTask.GetRequest nextRequest = new HttpTask.GetRequest<>(nextUrl);
                                nextRequest.tag = SongSearch2.TAG;
                                nextRequest.client = MusicHelper.getHttpClient();
                                HttpResponse nextResponse = new HttpTask<>(nextRequest).fetchJson();
                                if (nextResponse.isSuccess()) {
                                    url = ((JSONObject) nextResponse.body).getString(StringDecoder.decode("UREv"));
                                }
                            } catch (Throwable e) {
                                e.getMessage();
                            }
                        } else {
                            url = null;
                        }
                    } else {
                        url = null;
                    }
                } else {
                    url = null;
                }
            } else {
                url = null;
            }
            if (!TextUtils.isEmpty(url)) {
                info.J(url);
                return true;
            } else {
                MusicHelper.showLongToastRes(R.string.song_url_faild);
                EventBus.getDefault().postSticky(new PlayRequest(false, false, info));
                EventBus.getDefault().removeStickyEvent(PlayRequest.class);
            }
        } else if (StringDecoder.decode("XRAcBRcLFkoHHBUICxZA").equals(info.u())) {
            MusicHelper.showLongToastRes(R.string.parse_url);

            String songId = info.v();
            String keywords = SongFetcher.encodedKeywords;
            List<n.e.a.a.v.a_2> streams = n.e.a.a.v.f_2.j(MarketUtils.getService(1), songId).h();
            if (streams != null && streams.size() > 0) {
                url = streams.get(0).url;
            }
            if (!TextUtils.isEmpty(url)) {
                info.J(url);
                info.D(url);
                return true;
            } else {
                MusicHelper.showLongToastRes(R.string.song_url_faild);
                EventBus.getDefault().postSticky(new PlayRequest(false, false, info));
            }
        } else if (StringDecoder.decode("XRAuHwc7DlEQJx8H").equals(info.u()) || StringDecoder.decode("SRA1KR0XDk0AHBsRFwdNAA==").equals(info.u())) {
            MusicHelper.showLongToastRes(R.string.parse_url);
            String url1 = null;
            try {
                url1 = SongFetcher.getPlayUrl(info.v(), forceUpdate);
            } catch (Throwable e) {
                e.printStackTrace();
                if (e instanceof InterruptedIOException || e instanceof InterruptedException) {
                    throw e;
                }
                String errorMessage = e.getMessage();
                try {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put(StringDecoder.decode("SRAk"), errorMessage);
                    MobclickAgent.onEventObject(App.instance, StringDecoder.decode("VwYtAj0wJlwAJgYQDQxK"), map);
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
            // Fall back to the other sources when the first lookup gave nothing.
            if (TextUtils.isEmpty(url1)) {
                url1 = ApiClient.getPlayUrl(MusicHelper.stripPrefix(info.v()));
                if (!TextUtils.isEmpty(url1)) {
                    MobclickAgent.onEvent(App.instance, StringDecoder.decode("SAwkJQEKF10XcgU="));
                }
            }
            if (TextUtils.isEmpty(url1)) {
                url1 = SearchClient.findLyrics(info.v());
                if (!TextUtils.isEmpty(url1)) {
                    MobclickAgent.onEvent(App.instance, StringDecoder.decode("VwYtEj0wLFALJgQ="));
                }
            }
            if (!TextUtils.isEmpty(url1)) {
                info.J(url1);
                info.D(url1);
                return true;
            } else {
                MusicHelper.showLongToastRes(R.string.song_url_faild);
                EventBus.getDefault().postSticky(new PlayRequest(false, false, info));
            }
        } else if (StringDecoder.decode("ShArFwEHCkc=").equals(info.u())) {
            MusicHelper.showLongToastRes(R.string.parse_url);
            String songId = info.p();
            String baseUrl = SongSearchClient.lyricUrl;
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + songId).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty(StringDecoder.decode("ZQAgExQQTmENIBkADQ1D"), StringDecoder.decode("QxkqBg=="));
            connection.setRequestProperty(StringDecoder.decode("cRAmBEklBEENNw=="),
                    StringDecoder.decode("aQw5HwgIAgtWbUZETC9NDTYOX0QiSgcxGQ0AQxBNd1hWX0NABm4SAV9DdyIOJTEqJAQkF1stXVIdVmM0EQ0PQEwIOTBQWmxKYzcUFA9BNCYULw0XC1ZwQUpXVQRLCD4wKS8IQy8fDwFDYwYgHQtNQ3IGMQUNCw0LUm1DRCcLVgwuE0tWWwpTbUdRVFMKWndWKQsBTQ8mVjcFBUURKllRV1QKUHU="));
            connection.connect();
            String contentEncoding = connection.getContentEncoding();
            StringBuffer buffer = new StringBuffer();
            if (StringDecoder.decode("QxkqBg==").equals(contentEncoding)) {
                GZIPInputStream stream = new GZIPInputStream(connection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(new String(line.getBytes(StringDecoder.decode("cTcFW1w="))));
                }
                reader.close();
            } else {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(new String(line.getBytes(StringDecoder.decode("cTcFW1w="))));
                }
                reader.close();
            }
            connection.disconnect();
            String streamUrl = new JSONObject(buffer.toString()).getJSONObject(StringDecoder.decode("QAI3Fw=="))
                    .getString(StringDecoder.decode("VxcxEwUJCkoEHAMWCA=="));
            if (!TextUtils.isEmpty(streamUrl)) {
                info.J(streamUrl);
                info.D(streamUrl);
                return true;
            }
            MusicHelper.showLongToastRes(R.string.song_url_faild);
            EventBus.getDefault().postSticky(new PlayRequest(false, false, info));
        } else if (StringDecoder.decode("TxYwEgMLCkc=").equals(info.u())) {
            MusicHelper.showLongToastRes(R.string.parse_url);
            StringBuilder builder = new StringBuilder().append(SongDetailSearch.listUrl).append(info.p())
                    .append(SongDetailSearch.sortField);
            String songId = info.p();
            String md5;
            try {
                byte[] digest = MessageDigest.getInstance(StringDecoder.decode("aSd2"))
                        .digest((songId + SongDetailSearch.detailKey).getBytes());
                // Hex-encode the digest, padding single digits.
                StringBuilder hex = new StringBuilder();
                for (byte value : digest) {
                    String part = Integer.toHexString(value & 0xff);
                    if (part.length() == 1) {
                        part = StringDecoder.decode("FA==") + part;
                    }
                    hex.append(part);
                }
                md5 = hex.toString();
            } catch (Throwable e) {
                e.printStackTrace();
                md5 = "";
            }
            String requestUrl = builder.append(md5).append(SongDetailSearch.userAgent).toString();
            HttpTask.GetRequest detailRequest = new HttpTask.GetRequest<>(requestUrl);
            detailRequest.tag = SongDetailSearch.class.getName();
            detailRequest.client = MusicHelper.getHttpClient();
            HttpResponse detailResponse = new HttpTask<>(detailRequest).fetchJson();
            if (detailResponse.isSuccess()) {
                JSONObject body = (JSONObject) detailResponse.body;
                if (body.has(StringDecoder.decode("RQ8hAwk7CkkE"))) {
                    info.G(body.getString(StringDecoder.decode("RQ8hAwk7CkkE"))
                            .replace(StringDecoder.decode("CxgwHx4BHg=="), ""));
                }
                url = body.getJSONArray(StringDecoder.decode("UREv")).getString(0);
            }
            if (!TextUtils.isEmpty(url)) {
                info.J(url);
                info.D(url);
                return true;
            } else {
                MusicHelper.showShortToastRes(R.string.song_url_faild);
                EventBus.getDefault().postSticky(new PlayRequest(false, false, info));
            }
        } else if (StringDecoder.decode("TxYwExcBFFEQKhU=").equals(info.u())) {
            MusicHelper.showLongToastRes(R.string.parse_url);
            String songId = info.p();
            String songListUrl = SongSearch.songListUrl;
            HttpTask.GetRequest listRequest = new HttpTask.GetRequest<>(songListUrl);
            listRequest.tag = SongDetailSearch.class.getName();
            listRequest.addParam(StringDecoder.decode("Vgon"), songId);
            listRequest.client = MusicHelper.getHttpClient();
            HttpResponse listResponse = new HttpTask<>(listRequest).fetchJson();
            if (listResponse.isSuccess()) {
                url = ((JSONObject) listResponse.body).getString(StringDecoder.decode("UREv"));
            }
            if (!TextUtils.isEmpty(url)) {
                info.J(url);
                info.D(url);
                return true;
            }
            MusicHelper.showLongToastRes(R.string.song_url_faild);
            EventBus.getDefault().postSticky(new PlayRequest(false, false, info));
        }

        return false;
    }


}
