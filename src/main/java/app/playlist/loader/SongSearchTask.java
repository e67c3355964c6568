package app.playlist.loader;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import ads.vungle.MarketUtils;
import app.StringDecoder;
import app.lyric.AppConfig;
import app.media.ImageUrlPool;
import http.HttpResponse;
import http.HttpTask;
import http.request.PostRequest;
import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;

public class SongSearchTask extends SearchListFragment {

    @Override
    public Pair<Boolean, ArrayList<SongInfo>> fetchPage() {
        ArrayList<SongInfo> songs;
        final String keyWord = this.keyword;
        String userAgent = AppConfig.DEFAULT_CONFIG;

        try {

            if (TextUtils.isEmpty(AppConfig.cachedConfig)) {

                String url = AppConfig.DEFAULT_CONFIG;
                HttpTask.GetRequest request = new HttpTask.GetRequest<>(url);
                request.addHeader(StringDecoder.decode("HgI2AgwLEU0XOg=="), StringDecoder.decode("QhEmEwkUUEcPLAMASgBLDg=="));
                request.addHeader(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("CiIwBioBF2cMMRNKJQ1QCiUZFgMGVhptQTsOM2MzEAULIi4ZICUyLlwoXC10H1QUCnAPDQYNAgx7Ww0QKlclUAgKMFInPHM3KCUeCjd8WnJFNiYZSg0QHysMLFwBGicmPjJjBgE+ERE1dTQOOzECGlQRM0UnLilrIHdFLjQQUC4pGyAsJREHMwAxADJQFiIOBwBbagcRPQhdAksKdjhTUSp9EhkHLhc5bFUQHAcNUBUidCUjBTxiTiQnExE7QQg="));
                request.addHeader(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("ezwgEAARCkBeJ04HVFEVWicUUAZUEVNyEFFSABFWJUIAUlYcUSdHAlZVFVVyQVRUUxxbcg=="));
                request.addHeader(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("exouKQ0XAkBecQ=="));
                request.addHeader(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("exouKRENBxlSdUdSXVsRVHVAVVRVFFR7Q1VcWw=="));
                request.addHeader(StringDecoder.decode("URAmBEkFBEENNw=="), StringDecoder.decode("aQw5HwgIAgtWbUZETC9NDTYOX0QiSgcxGQ0AQxJNc1hVX0NqBjsDF0RWfEMBAw0IBwsuFzVWVCgNQwIGFAgGcwYhPQ0QTBFQdFhXUkMMKAsiKShPBA8qHQFEJEEAKBlNRCBMESwbAUtXEE1zWFZQUxdNckVXRC5LASoaAUQwRQUiBA1LVhdUbUVS"));
                HttpResponse response = new HttpTask<>(request).execute();
                if (response.isSuccess()) {
                    org.jsoup.nodes.Element document = MarketUtils.parseHtml((String) response.body);
                    ArrayList<org.jsoup.nodes.Element> elements = document.select(StringDecoder.decode("TQ0zAxA/DUUOJks7OzFBEjYTFxA1QREqEA0HAlAKLBgwCwhBDR4="));
                    AppConfig.cachedConfig = elements.get(0).attr(StringDecoder.decode("UgIvAwE="));

                }

            }

            String url = AppConfig.DEFAULT_CONFIG;

            PostRequest postRequest = new PostRequest(url);
            postRequest.params.put(StringDecoder.decode("VwYiBAcMMEsNJA=="), keyWord);
            postRequest.params.put(StringDecoder.decode("ezwRExURBlcXFRMWDQVNACICDQsNcAwoEwo="), AppConfig.cachedConfig);

            postRequest.addHeader(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("CiIwBioBF2cMMRNKJQ1QCiUZFgMGVhptQTsOM2MzEAULIi4ZICUyLlwoXC10H1QUCnAPDQYNAgx7Ww0QKlclUAgKMFInPHM3KCUeCjd8WnJFNiYZSg0QHysMLFwBGicmPjJjBgE+ERE1dTQOOzECGlQRM0UnLilrIHdFLjQQUC4pGyAsJREHMwAxADJQFiIOBwBbagcRPQhdAksKdjhTUSp9EhkHLhc5bFUQHAcNUBUidCUjBTxiTiQnExE7QQg="));
            postRequest.addHeader(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("ezwgEAARCkBeJ04HVFEVWicUUAZUEVNyEFFSABFWJUIAUlYcUSdHAlZVFVVyQVRUUxxbcg=="));
            postRequest.addHeader(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("exouKQ0XAkBecQ=="));
            postRequest.addHeader(StringDecoder.decode("RQAgExQQ"), StringDecoder.decode("UAY7AksMF0kPbxcUFA9NACICDQsNCxsrAgkISFwOL1oFFBNICiAXEA0MSkw7GwhfEhlTbU9IDQ5FBCZZEwEBVE9pWU5fEhlTbU4="));
            postRequest.addHeader(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("exouKRENBxlSdUdSXVsRVHVAVVRVFFR7Q1VcWw=="));
            postRequest.addHeader(StringDecoder.decode("VgYlExYBEQ=="), url);
            postRequest.addHeader(StringDecoder.decode("SxEqEQ0K"), StringDecoder.decode("TBc3BhdeTAsFMRMBCRMXAC8ZEQBNRwwu"));
            postRequest.addHeader(StringDecoder.decode("URMkBAUABgkKLQUBBxZWBm4EARUWQRA3BQ=="), StringDecoder.decode("FQ=="));
            postRequest.addHeader(StringDecoder.decode("RwwtAgEKFwkXOgYB"), StringDecoder.decode("RRMzGg0HAlAKLBhLHE5TFDRbAgsRSU42BAgBDUcMJxMA"));
            postRequest.addHeader(StringDecoder.decode("RwIgHgFJAEsNNwQLCA=="), StringDecoder.decode("SQI7WwUDBhlT"));
            postRequest.addHeader(StringDecoder.decode("HgI2AgwLEU0XOg=="), StringDecoder.decode("QhEmEwkUUEcPLAMASgBLDg=="));
            postRequest.addHeader(StringDecoder.decode("RQAgExQQTkgCLRERBQRB"), StringDecoder.decode("XgtuNSpIGUxYMktUSlsIBi1NFVlTClU="));
            postRequest.addHeader(StringDecoder.decode("URAmBEkFBEENNw=="), StringDecoder.decode("aQw5HwgIAgtWbUZETC9NDTYOX0QiSgcxGQ0AQxJNc1hVX0NqBjsDF0RWfEMBAw0IBwsuFzVWVCgNQwIGFAgGcwYhPQ0QTBFQdFhXUkMMKAsiKShPBA8qHQFEJEEAKBlNRCBMESwbAUtXEE1zWFZQUxdNckVXRC5LASoaAUQwRQUiBA1LVhdUbUVS"));
            HttpResponse response = new HttpTask<>(postRequest).execute();
            if (response.isSuccess()) {
                org.jsoup.nodes.Element document = MarketUtils.parseHtml((String) response.body);
                ArrayList<org.jsoup.nodes.Element> elements = document.select(StringDecoder.decode("TQ0zAxA/DUUOJks7OzFBEjYTFxA1QREqEA0HAlAKLBgwCwhBDR4="));
                AppConfig.cachedConfig = elements.get(0).attr(StringDecoder.decode("UgIvAwE="));

                ArrayList<org.jsoup.nodes.Element> results = document.select(StringDecoder.decode("QAo1LQcIAlcQfgYNSQdFFyIr"));
                songs = new ArrayList<>();
                for (int i = 0; i < results.size(); i++) {

                    org.jsoup.nodes.Element record = results.get(i);
                    SongInfo songInfo = new SongInfo();

                    org.jsoup.nodes.Element artistEleemnt = record.select(StringDecoder.decode("VA8iD0kHF1YP")).get(0);
                    songInfo.J(artistEleemnt.attr(StringDecoder.decode("QAI3F0kXEUc=")));
                    songInfo.D(songInfo.r());
                    songInfo.G(ImageUrlPool.nextUrl());
                    songInfo.A(record.select(StringDecoder.decode("QAo1LQcIAlcQfgVJBRFQCjACOQ==")).get(0).text());
                    songInfo.I(record.select(StringDecoder.decode("QAo1LQcIAlcQfgVJEApQDyYr")).get(0).text());
                    songInfo.H(String.valueOf(songInfo.r().hashCode()));
                    songInfo.M(StringDecoder.decode("VVAwBw=="));

                    songs.add(songInfo);

                }
                return new Pair<>(Boolean.TRUE, songs);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;

    }

    @Override
    public boolean hasNextPage() {
        return false;
    }

    @Override
    public void resetPaging() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfig.cachedConfig = "";
    }
}
