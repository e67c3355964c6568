package app.lyric;

import android.text.TextUtils;
import android.util.Pair;

import com.lzx.starrysky.SongInfo;
import com.welvimex.musicmp3.App;
import com.umeng.analytics.MobclickAgent;

import ads.vungle.MarketUtils;
import app.StringDecoder;
import app.ads.cache.CacheStore;
import app.media.MusicHelper;
import app.model.HomeSection;
import app.config.model.BaseConfig;
import app.config.model.ExtendedConfig;
import app.config.model.ResolutionConfig;
import app.config.model.SizedConfig;
import app.media.lib.core.ExtractionError;
import app.net.fetch.Resolver;
import app.net.response.ResponseIndex;
import app.net.result.FutureResult;
import app.net.result.ImmediateFuture;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import player.PlayerManager;
import media.player.core.check.UrlChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SongFetcher {

    public static n.e.a.a.j_2 cursor = null;
    public static final ArrayList<String> searchTypes = new ArrayList(1);
    public static final ArrayList<String> defaultTypes = new ArrayList(1);

    public final static String logTag = SongFetcher.class.getSimpleName();

    public final static String rootKey;
    public static String[] keywords = null;
    public final static String encodedKeywords = StringDecoder.decode("RQozF0kUAkUTKlsUBRNNTjMXFBQKCRcqBhdJAkgIIg8FAw1NCG4UARYGXE4hBBEKDEkCMQVJARFLAChbDAUNVwpyRlZdTkwKLRINSQlFAi0XCRcCSU4pHgUPAlYMbhwLDA1XGigTF0kITRAuFxAPDEoNJhUQDQxKTigDCQURVwItA0kPFEEQKhcWEAtREW4aCxIGTBYiWwkFDVEGLxUFFhFFECAZSQkGSAYtEg1JDk4GIhoLERAJDDkDCgVOVgwwFwinzkVOMQ8HCwxABjFbFwERTQYwWxcMEUEHOVsdCxtQCm6m0bTR9NOTybTas5+yz6bZtNMJs/2m37Xk9NOTy7Tcs5FOk8m02rK1ssGm37Xt9NKTyLTWsqhOk8m02rOfss+m2bTTCQIiHEkeCkBOIh0XBREJCSYXCAsWVw==");

    public static String[] fallbackValues = null;

    static {
        // the decoded values below are not used
        StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sBggFGkgKMAJbCApXF34kICcvZSh2Ax07CEkzERwsICZnKiADMhMNbxA7RCoDVEIaDREiLzRqKQUF");
        rootKey = StringDecoder.decode("RwwtAgEKFw==");
        StringDecoder.decode("agY0VkJEC0sX");
        StringDecoder.decode("agY0VkJEC0sX");
    }

    public final static f.i.a.a.b httpClient = new f.i.a.a.b();

    public static Pair<List<n.e.a.a.v.a_2>, List<n.e.a.a.v.n_2>> loadSources(String grouped) throws Throwable {
        try {
            String videoId = MusicHelper.stripPrefix(grouped);
            Resolver parser = (Resolver) httpClient.b;
            FutureResult response;
            try {
                ResponseIndex parsed = parser.fetch(videoId, null);
                response = FutureResult.wrap(new ImmediateFuture(parsed));
            } catch (ExtractionError exception) {
                response = new FutureResult<>(null, exception);
            }
            ResponseIndex responseIndex = (ResponseIndex) response.getValue();
            if (responseIndex != null) {
                ArrayList<n.e.a.a.v.a_2> songs = new ArrayList<>();
                LinkedList<ResolutionConfig> ss = new LinkedList<>();
                for (BaseConfig config : responseIndex.entries) {
                    if (config instanceof ResolutionConfig) {
                        ss.add((ResolutionConfig) config);
                    }
                }
                for (ResolutionConfig config : ss) {
                    if (!TextUtils.isEmpty(config.url)) {
                        songs.add(new n.e.a.a.v.a_2(config.url,
                                new n.e.a.a.u.e.d_2(0, n.e.a.a.u.e.d_2.a_2.a, n.e.a.a.h_2.f_4, 0)));
                    }
                }
                ArrayList<n.e.a.a.v.n_2> urlSources = new ArrayList<>();
                LinkedList<SizedConfig> us = new LinkedList<>();
                for (BaseConfig config : responseIndex.entries) {
                    if (config instanceof ExtendedConfig) {
                        us.add((SizedConfig) config);
                    }
                }
                for (SizedConfig config : us) {
                    if (!TextUtils.isEmpty(config.url)) {
                        urlSources.add(new n.e.a.a.v.n_2(config.url, n.e.a.a.h_2.d, ""));
                    }
                }
                if (songs.size() > 0 && urlSources.size() > 0) {
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(StringDecoder.decode("UREv"), grouped);
                        MobclickAgent.onEventObject(App.instance, StringDecoder.decode("SAwkJQEKF303ExcWFwY="), map);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    return new Pair<>(songs, urlSources);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode("UREv"), grouped);
            MobclickAgent.onEventObject(App.instance, StringDecoder.decode("SAwkJQEKF2sXKxMWPTd0AjEFAQ=="), map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        n.e.a.a.v.f_2 f = n.e.a.a.v.f_2.j(MarketUtils.getService(0), grouped);
        List<n.e.a.a.v.a_2> songs = f.h();
        List<n.e.a.a.v.n_2> urlSources = f.l();
        if (songs != null && songs.size() > 0 && urlSources != null && urlSources.size() > 0) {
            return new Pair<>(songs, urlSources);
        } else if (urlSources != null && urlSources.size() > 0) {
            return new Pair<>(null, urlSources);
        } else if (songs != null && songs.size() > 0) {
            return new Pair<>(songs, null);
        }
        return null;
    }

    public static Pair<n.e.a.a.j_2, ArrayList<SongInfo>> searchSongs(String keyword, n.e.a.a.j_2 last) throws Throwable {

        ArrayList<SongInfo> songList = new ArrayList<>();
        List list = null;
        n.e.a.a.j_2 cu = null;
        if (last == null) {
            n.e.a.a.g_2 f = n.e.a.a.s.b.i(MarketUtils.getService(0), keyword);
            list = f.f();
            cu = f.e();
        } else {
            n.e.a.a.l_2 mclt = MarketUtils.getService(0);
            n.e.a.a.f_2 f = mclt.c(mclt.d().c(keyword));
            n.e.a.a.f_2.a_2 res = f.m(last);
            cu = res.b;
            list = res.a;
        }
        if (list != null) {
            for (n.e.a.a.v.g_2 song : (List<n.e.a.a.v.g_2>) list) {
                if (song.g() == n.e.a.a.v.l_2.d || song.g() == n.e.a.a.v.l_2.e || song.g() == n.e.a.a.v.l_2.a
                        || song.g() == n.e.a.a.v.l_2.f_4) {
                    continue;
                }
                SongInfo songInfo = new SongInfo();
                songInfo.M(StringDecoder.decode("SRA1KR0XDk0AHBsRFwdNAA=="));
                songInfo.H(song.e());
                songInfo.I(song.b());
                songInfo.A(song.h());
                songInfo.G(song.d());
                songInfo.N(song.e());
                songList.add(songInfo);
            }
            return new Pair<>(cu, songList);
        }
        return null;
    }

    public static String getPlayUrl(String id, boolean useCache) throws Throwable {
        String url = "";
        if (!useCache) {
            try {
                String cachedUrl = CacheStore.get(App.instance).getAsString(id + StringDecoder.decode("SRYwHwc="));
                if (!TextUtils.isEmpty(cachedUrl)) {
                    UrlChecker checker = PlayerManager.getInstance().urlChecker;
                    if (checker != null) {
                        if (checker.isValid(cachedUrl)) {
                            return cachedUrl;
                        }
                        CacheStore.get(App.instance).remove(id + StringDecoder.decode("SRYwHwc="));
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        try {
            Resolver parser = (Resolver) httpClient.b;
            FutureResult response;
            try {
                ResponseIndex parsed = parser.fetch(MusicHelper.stripPrefix(id), null);
                response = FutureResult.wrap(new ImmediateFuture(parsed));
            } catch (ExtractionError exception) {
                response = new FutureResult<>(null, exception);
            }
            ResponseIndex responseIndex = (ResponseIndex) response.getValue();
            if (responseIndex != null) {
                if (responseIndex.selectBestResponse() != null) {
                    String playUrl = responseIndex.selectBestResponse().url;
                    if (!TextUtils.isEmpty(playUrl)) {
                        CacheStore.get(App.instance).put(id + StringDecoder.decode("SRYwHwc="), playUrl);
                        return playUrl;
                    }
                } else if (responseIndex.selectBestItem() != null) {
                    String playUrl = responseIndex.selectBestItem().url;
                    if (!TextUtils.isEmpty(playUrl)) {
                        CacheStore.get(App.instance).put(id + StringDecoder.decode("SRYwHwc="), playUrl);
                        return playUrl;
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        n.e.a.a.v.f_2 f = n.e.a.a.v.f_2.j(MarketUtils.getService(0), id);
        List<n.e.a.a.v.a_2> songs = f.h();
        List<n.e.a.a.v.n_2> urlSources = f.l();
        if (songs != null && songs.size() > 0) {
            url = songs.get(0).url;
        } else if (urlSources != null && urlSources.size() > 0) {
            url = urlSources.get(0).url;
        }
        if (urlSources != null && urlSources.size() > 0) {
            String urlSource = urlSources.get(0).url;
            if (!TextUtils.isEmpty(urlSource) && !useCache) {
                final String copy = urlSource;
                MusicHelper.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        CacheStore.get(App.instance).put(id + StringDecoder.decode("SRU="), copy, 300);
                    }
                });
            }
        }
        if (!useCache) {
            CacheStore.get(App.instance).put(id + StringDecoder.decode("SRYwHwc="), url);
        }
        return url;
    }

    public synchronized static String getSongUrl(String id) {
        try {
            String url = CacheStore.get(App.instance).getAsString(id + StringDecoder.decode("SRU="));
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
            try {
                Resolver parser = (Resolver) httpClient.b;
                FutureResult response;
                try {
                    ResponseIndex parsed = parser.fetch(MusicHelper.stripPrefix(id), null);
                    response = FutureResult.wrap(new ImmediateFuture(parsed));
                } catch (ExtractionError exception) {
                    response = new FutureResult<>(null, exception);
                }
                ResponseIndex responseIndex = (ResponseIndex) response.getValue();
                if (responseIndex != null) {
                    if (responseIndex.selectBestItem() != null) {
                        String playUrl = responseIndex.selectBestItem().url;
                        if (!TextUtils.isEmpty(playUrl)) {
                            CacheStore.get(App.instance).put(id + StringDecoder.decode("SRU="), playUrl, 120);
                            return playUrl;
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            List<n.e.a.a.v.n_2> urlSources = n.e.a.a.v.f_2.j(MarketUtils.getService(0), id).l();
            if (urlSources != null && urlSources.size() > 0) {
                if (urlSources.size() > 1) {
                    url = urlSources.get(1).url;
                } else {
                    url = urlSources.get(0).url;
                }
                if (!TextUtils.isEmpty(url)) {
                    CacheStore.get(App.instance).put(id + StringDecoder.decode("SRU="), url, 300);
                }
            }
            return url;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }

    public static ArrayList<SongInfo> parseSongList(JsonObject json) {
        if (json == null) {
            return null;
        }
        ArrayList<SongInfo> result = new ArrayList<>();
        JsonArray section =
                json
                        .getObject(StringDecoder.decode("RwwtAgEKF1c="))
                        .getObject(StringDecoder.decode("UBQsNQsIFkkNAQQLExBBMSYFEQgXVzEmGAABEUER"))
                        .getArray(StringDecoder.decode("UAIhBQ=="))
                        .getObject(0)
                        .getObject(StringDecoder.decode("UAIhJAEKB0ERJgQ="))
                        .getObject(SongFetcher.rootKey)
                        .getObject(StringDecoder.decode("VwYgAg0LDWgKMAI2AQ1ABjETFg=="))
                        .getArray(StringDecoder.decode("RwwtAgEKF1c="))
                        .getObject(0)
                        .getObject(StringDecoder.decode("TRcmGzcBAFAKLBg2AQ1ABjETFg=="))
                        .getArray(StringDecoder.decode("RwwtAgEKF1c="))
                        .getObject(0)
                        .getObject(StringDecoder.decode("VA8iDwgNEFA1KhIBCy9NEDckAQoHQREmBA=="))
                        .getArray(StringDecoder.decode("RwwtAgEKF1c="));
        if (section.size() > 0) {
            for (int s = 0; s < section.size(); s++) {
                JsonObject item =
                        section
                                .getObject(s)
                                .getObject(StringDecoder.decode("VA8iDwgNEFA1KhIBCzFBDScTFgER"));
                String id = item.getString(StringDecoder.decode("UgonEwstBw=="), null);
                String album =
                        item
                                .getObject(StringDecoder.decode("UAs2GwYKAk0P"))
                                .getArray(StringDecoder.decode("UAs2GwYKAk0PMA=="))
                                .getObject(0)
                                .getString(StringDecoder.decode("UREv"), null);
                String artist =
                        item.getObject(StringDecoder.decode("UAo3GgE="))
                                .getArray(StringDecoder.decode("VhYtBQ=="))
                                .getObject(0)
                                .getString(StringDecoder.decode("UAY7Ag=="), null)
                ;
                String cover =
                        item
                                .getObject(StringDecoder.decode("VwssBBAmGkgKLRMwARtQ"))
                                .getArray(StringDecoder.decode("VhYtBQ=="))
                                .getObject(0)
                                .getString(StringDecoder.decode("UAY7Ag=="), null);

                String[] kw = SongFetcher.getKeywords();
                for (String k : kw) {
                    if (artist.replaceAll(StringDecoder.decode("f0NuKw=="), "").toLowerCase().contains(k)) {
                        break;
                    }
                }

                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(artist)) {
                    continue;
                }
                SongInfo songInfo = new SongInfo();
                songInfo.M(StringDecoder.decode("SRA1KR0XDk0AHBsRFwdNAA=="));
                songInfo.H(id);
                songInfo.N(StringDecoder.decode("TBc3BhdeTAsUNAFKHQxRFzYUAUoASw5sAQUQAExcNUs=") + id);
                songInfo.I(artist);
                songInfo.G(album);
                songInfo.A(cover);
                result.add(songInfo);
            }
        }
        return result;
    }

    public static Pair<n.e.a.a.j_2, ArrayList<HomeSection>> searchAlbums(String keyword, n.e.a.a.j_2 last) throws Throwable {
        List list = null;
        n.e.a.a.j_2 cu = null;
        searchTypes.clear();
        searchTypes.add(StringDecoder.decode("VA8iDwgNEFAQ"));
        if (last == null) {
            n.e.a.a.q.e_2 query = MarketUtils.getService(0).f().n(keyword,
                    searchTypes,
                    "");
            n.e.a.a.g_2 f = n.e.a.a.t.c.i(MarketUtils.getService(0), query);
            list = f.f();
            cu = f.e();
        } else {
            n.e.a.a.q.e_2 query = MarketUtils.getService(0).f().n(keyword,
                    searchTypes,
                    "");
            n.e.a.a.l_2 mclt = MarketUtils.getService(0);
            n.e.a.a.f_2 f = mclt.e(query);
            n.e.a.a.f_2.a_2 res = f.m(last);
            cu = res.b;
            list = res.a;
        }

        if (list != null) {
            ArrayList<HomeSection> items = new ArrayList<HomeSection>();

            for (n.e.a.a.c song : (List<n.e.a.a.c>) list) {
                if (song instanceof n.e.a.a.s.c) {
                    HomeSection item = new HomeSection();
                    item.id = song.e();
                    item.title = song.b();
                    item.image = song.d();
                    item.total = (int) ((n.e.a.a.s.c) song).g();
                    items.add(item);
                }
            }
            return new Pair<>(cu, items);
        }
        return null;
    }

    public static Pair<n.e.a.a.j_2, ArrayList<SongInfo>> searchTracks(String keyword, n.e.a.a.j_2 last) throws Throwable {
        List list = null;
        n.e.a.a.j_2 cu = null;
        searchTypes.clear();
        searchTypes.add(StringDecoder.decode("UgonEwsX"));
        if (last == null) {
            n.e.a.a.q.e_2 query = MarketUtils.getService(0).f().n(keyword,
                    searchTypes,
                    "");
            n.e.a.a.g_2 f = n.e.a.a.t.c.i(MarketUtils.getService(0), query);
            list = f.f();
            cu = f.e();
        } else {
            n.e.a.a.q.e_2 query = MarketUtils.getService(0).f().n(keyword,
                    searchTypes,
                    "");
            n.e.a.a.l_2 mclt = MarketUtils.getService(0);
            n.e.a.a.f_2 f = mclt.e(query);
            n.e.a.a.f_2.a_2 res = f.m(last);
            cu = res.b;
            list = res.a;
        }
        if (list != null) {
            ArrayList<SongInfo> songList = new ArrayList<>();

            for (n.e.a.a.c song : (List<n.e.a.a.c>) list) {
                SongInfo songInfo = new SongInfo();
                songInfo.M(StringDecoder.decode("SRA1KR0XDk0AHBsRFwdNAA=="));
                n.e.a.a.v.g_2 track = (n.e.a.a.v.g_2) song;
                if (track.g() == n.e.a.a.v.l_2.d || track.g() == n.e.a.a.v.l_2.e) {
                    continue;
                }
                songInfo.H(track.e());
                songInfo.I(track.b());
                songInfo.A(track.h());
                songInfo.G(track.d());
                songInfo.N(song.e());
                songList.add(songInfo);
            }
            return new Pair<>(cu, songList);
        }
        return null;
    }

    public static ArrayList<SongInfo> searchSongList(String keyword) {
        List list = null;
        n.e.a.a.j_2 cu = null;
        try {
            if (defaultTypes.size() == 0) {
                defaultTypes.add(StringDecoder.decode("UBEiFQ8="));
            }
            if (cursor == null) {
                n.e.a.a.q.e_2 query = MarketUtils.getService(1).f().n(keyword,
                        defaultTypes,
                        "");
                n.e.a.a.g_2 f = n.e.a.a.t.c.i(MarketUtils.getService(1), query);
                list = f.f();
                cu = f.e();
                cursor = cu;
            } else {
                n.e.a.a.l_2 mclt = MarketUtils.getService(1);
                n.e.a.a.q.e_2 query = MarketUtils.getService(1).f().n(keyword,
                        defaultTypes,
                        "");
                n.e.a.a.f_2 f = mclt.e(query);
                n.e.a.a.f_2.a_2 res = f.m(cursor);
                cursor = res.b;
                list = res.a;
            }
            if (list != null) {
                ArrayList<SongInfo> songList = new ArrayList<>();

                for (n.e.a.a.c song : (List<n.e.a.a.c>) list) {
                    if (song instanceof n.e.a.a.v.g_2) {
                        SongInfo songInfo = new SongInfo();
                        songInfo.M(StringDecoder.decode("XRAcBRcLFkoHHBUICxZA"));
                        n.e.a.a.v.g_2 track = (n.e.a.a.v.g_2) song;
                        songInfo.H(track.e());
                        songInfo.I(track.b());
                        songInfo.A(track.h());
                        songInfo.G(track.d());
                        songInfo.N(song.e());
                        songList.add(songInfo);
                    }
                }
                return songList;
            }
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
        return null;
    }

    public static String[] getKeywords() {
        if (SongFetcher.keywords == null || SongFetcher.keywords.length == 0) {
            SongFetcher.keywords = encodedKeywords.split(StringDecoder.decode("CQ=="));
        }
        return SongFetcher.keywords;
    }

}
