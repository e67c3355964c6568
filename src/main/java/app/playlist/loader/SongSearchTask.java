package app.playlist.loader;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import ads.vungle.MarketUtils;
import app.StringDecoder;
import app.lyric.AppConfig;
import app.media.ImageUrlPool;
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
                f.d.b.a_2.c request = new f.d.b.a_2.c<>(url);
                request.b(StringDecoder.decode("HgI2AgwLEU0XOg=="), StringDecoder.decode("QhEmEwkUUEcPLAMASgBLDg=="));
                request.b(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("CiIwBioBF2cMMRNKJQ1QCiUZFgMGVhptQTsOM2MzEAULIi4ZICUyLlwoXC10H1QUCnAPDQYNAgx7Ww0QKlclUAgKMFInPHM3KCUeCjd8WnJFNiYZSg0QHysMLFwBGicmPjJjBgE+ERE1dTQOOzECGlQRM0UnLilrIHdFLjQQUC4pGyAsJREHMwAxADJQFiIOBwBbagcRPQhdAksKdjhTUSp9EhkHLhc5bFUQHAcNUBUidCUjBTxiTiQnExE7QQg="));
                request.b(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("ezwgEAARCkBeJ04HVFEVWicUUAZUEVNyEFFSABFWJUIAUlYcUSdHAlZVFVVyQVRUUxxbcg=="));
                request.b(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("exouKQ0XAkBecQ=="));
                request.b(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("exouKRENBxlSdUdSXVsRVHVAVVRVFFR7Q1VcWw=="));
                request.b(StringDecoder.decode("URAmBEkFBEENNw=="), StringDecoder.decode("aQw5HwgIAgtWbUZETC9NDTYOX0QiSgcxGQ0AQxJNc1hVX0NqBjsDF0RWfEMBAw0IBwsuFzVWVCgNQwIGFAgGcwYhPQ0QTBFQdFhXUkMMKAsiKShPBA8qHQFEJEEAKBlNRCBMESwbAUtXEE1zWFZQUxdNckVXRC5LASoaAUQwRQUiBA1LVhdUbUVS"));
                f.d.b.b response = new f.d.b.a_2<>(request).i();
                if (response.a()) {
                    org.jsoup.nodes.Element document = MarketUtils.parseHtml((String) response.a);
                    ArrayList<org.jsoup.nodes.Element> elements = document.Q(StringDecoder.decode("TQ0zAxA/DUUOJks7OzFBEjYTFxA1QREqEA0HAlAKLBgwCwhBDR4="));
                    AppConfig.cachedConfig = elements.get(0).c(StringDecoder.decode("UgIvAwE="));

                }

            }

            String url = AppConfig.DEFAULT_CONFIG;

            f.d.b.a_2.d_2 postRequest = new f.d.b.a_2.d_2<>(url);
            postRequest.d.put(StringDecoder.decode("VwYiBAcMMEsNJA=="), keyWord);
            postRequest.d.put(StringDecoder.decode("ezwRExURBlcXFRMWDQVNACICDQsNcAwoEwo="), AppConfig.cachedConfig);

            postRequest.a(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("CiIwBioBF2cMMRNKJQ1QCiUZFgMGVhptQTsOM2MzEAULIi4ZICUyLlwoXC10H1QUCnAPDQYNAgx7Ww0QKlclUAgKMFInPHM3KCUeCjd8WnJFNiYZSg0QHysMLFwBGicmPjJjBgE+ERE1dTQOOzECGlQRM0UnLilrIHdFLjQQUC4pGyAsJREHMwAxADJQFiIOBwBbagcRPQhdAksKdjhTUSp9EhkHLhc5bFUQHAcNUBUidCUjBTxiTiQnExE7QQg="));
            postRequest.a(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("ezwgEAARCkBeJ04HVFEVWicUUAZUEVNyEFFSABFWJUIAUlYcUSdHAlZVFVVyQVRUUxxbcg=="));
            postRequest.a(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("exouKQ0XAkBecQ=="));
            postRequest.a(StringDecoder.decode("RQAgExQQ"), StringDecoder.decode("UAY7AksMF0kPbxcUFA9NACICDQsNCxsrAgkISFwOL1oFFBNICiAXEA0MSkw7GwhfEhlTbU9IDQ5FBCZZEwEBVE9pWU5fEhlTbU4="));
            postRequest.a(StringDecoder.decode("RwwsHQ0B"), StringDecoder.decode("exouKRENBxlSdUdSXVsRVHVAVVRVFFR7Q1VcWw=="));
            postRequest.a(StringDecoder.decode("VgYlExYBEQ=="), url);
            postRequest.a(StringDecoder.decode("SxEqEQ0K"), StringDecoder.decode("TBc3BhdeTAsFMRMBCRMXAC8ZEQBNRwwu"));
            postRequest.a(StringDecoder.decode("URMkBAUABgkKLQUBBxZWBm4EARUWQRA3BQ=="), StringDecoder.decode("FQ=="));
            postRequest.a(StringDecoder.decode("RwwtAgEKFwkXOgYB"), StringDecoder.decode("RRMzGg0HAlAKLBhLHE5TFDRbAgsRSU42BAgBDUcMJxMA"));
            postRequest.a(StringDecoder.decode("RwIgHgFJAEsNNwQLCA=="), StringDecoder.decode("SQI7WwUDBhlT"));
            postRequest.a(StringDecoder.decode("HgI2AgwLEU0XOg=="), StringDecoder.decode("QhEmEwkUUEcPLAMASgBLDg=="));
            postRequest.a(StringDecoder.decode("RQAgExQQTkgCLRERBQRB"), StringDecoder.decode("XgtuNSpIGUxYMktUSlsIBi1NFVlTClU="));
            postRequest.a(StringDecoder.decode("URAmBEkFBEENNw=="), StringDecoder.decode("aQw5HwgIAgtWbUZETC9NDTYOX0QiSgcxGQ0AQxJNc1hVX0NqBjsDF0RWfEMBAw0IBwsuFzVWVCgNQwIGFAgGcwYhPQ0QTBFQdFhXUkMMKAsiKShPBA8qHQFEJEEAKBlNRCBMESwbAUtXEE1zWFZQUxdNckVXRC5LASoaAUQwRQUiBA1LVhdUbUVS"));
            f.d.b.b response = new f.d.b.a_2<>(postRequest).i();
            if (response.a()) {
                org.jsoup.nodes.Element document = MarketUtils.parseHtml((String) response.a);
                ArrayList<org.jsoup.nodes.Element> elements = document.Q(StringDecoder.decode("TQ0zAxA/DUUOJks7OzFBEjYTFxA1QREqEA0HAlAKLBgwCwhBDR4="));
                AppConfig.cachedConfig = elements.get(0).c(StringDecoder.decode("UgIvAwE="));

                ArrayList<org.jsoup.nodes.Element> results = document.Q(StringDecoder.decode("QAo1LQcIAlcQfgYNSQdFFyIr"));
                songs = new ArrayList<>();
                for (int i = 0; i < results.size(); i++) {

                    org.jsoup.nodes.Element record = results.get(i);
                    SongInfo songInfo = new SongInfo();

                    org.jsoup.nodes.Element artistEleemnt = record.K(StringDecoder.decode("VA8iD0kHF1YP")).get(0);
                    songInfo.J(artistEleemnt.c(StringDecoder.decode("QAI3F0kXEUc=")));
                    songInfo.D(songInfo.r());
                    songInfo.G(ImageUrlPool.nextUrl());
                    songInfo.A(record.Q(StringDecoder.decode("QAo1LQcIAlcQfgVJBRFQCjACOQ==")).get(0).R());
                    songInfo.I(record.Q(StringDecoder.decode("QAo1LQcIAlcQfgVJEApQDyYr")).get(0).R());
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
