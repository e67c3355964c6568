package app.home;

import android.view.View;

import com.facebook.ads.NativeAd;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import java.util.ArrayList;
import java.util.List;

import ads.vungle.ActivityHelper;
import ads.vungle.AdManager;
import ads.recommend.RecommendAds;
import app.StringDecoder;
import app.adapter.HeaderAdapterWrapper;
import app.lyric.SongFetcher;
import app.media.MusicHelper;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import http.HttpResponse;
import http.HttpTask;
import tasks.AsyncLoadTask;

public class PlaylistLoader2 extends AsyncLoadTask
{
    public final PlaylistFragment2 fragment;
    @Override
    public Object doInBackground() throws InterruptedException {
        List<SongInfo> songs = null;
        String url = fragment.url;
        String requestSource = SongFetcher.encodedKeywords;
        String requestApi = SongFetcher.logTag;
        String response;
        try {
            HttpTask.GetRequest req = new HttpTask.GetRequest<>(url);
            req.addHeader(StringDecoder.decode("cRAmBEklBEENNw=="), StringDecoder.decode("aQw5HwgIAgtWbUY="));
            req.tag = requestApi;
            req.client = MusicHelper.getHttpClient();
            HttpTask task = new HttpTask<>(req);
            HttpResponse parser = task.execute();
            if (parser.isSuccess()) {
                ArrayList<SongInfo> result = new ArrayList<>();
                response = (String) parser.body;
                JsonObject jsonNode;
                try {
                    // cut the embedded JSON out of the page text
                    String jsonStr = response.substring(response.indexOf(StringDecoder.decode("UgIxVh0QKkoKNx8FCCdFFyJWWUQ=")));
                    String jsonData = jsonStr.substring(StringDecoder.decode("UgIxVh0QKkoKNx8FCCdFFyJWWUQ=").length(), jsonStr.indexOf(StringDecoder.decode("WVg=")) + 1);
                    jsonNode = (JsonObject) JsonParser.any().from(jsonData);
                }
                catch (Throwable e) {
                    e.printStackTrace();
                    jsonNode = null;
                }
                ArrayList<SongInfo> parsed = SongFetcher.parseSongList(jsonNode);
                if (parsed != null) {
                    result.addAll(parsed);
                }
                songs = result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return songs;
    }

    @Override
    public void onPostExecute(Object data)
    {
        List<SongInfo> list = (List<SongInfo>) data;

        if (list == null || list.size() == 0) {
            fragment.loadingView.showError(App.instance.getString(R.string.text_empty));
        }
        if (list == null || list.size() == 0 || !fragment.isAdded())
            return;

        fragment.loadingView.hideAll();

        final int pos = fragment.recyclerView.getAdapter().getItemCount();

        {
            // an ad item goes two rows below the previous end of the list
            NativeAd ad = AdManager.getNativeAd();
            if (ad != null && list.size() > 4) {
                fragment.wrapperAdapter.headers.put(pos + 2, new HeaderAdapterWrapper.AdItem(AdManager.createNativeAdView(fragment.getActivity(), ad), pos + 2));
            }
            else if (list.size() > 4) {
                View vg = ActivityHelper.getCachedAdView();
                if (vg == null)
                    vg = RecommendAds.createRecommendView(fragment.activity);
                if (vg != null) {
                    fragment.wrapperAdapter.headers.put(pos + 2, new HeaderAdapterWrapper.AdItem(vg, pos + 2));
                }
            }
        }

        fragment.songs.addAll(list);
        fragment.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public PlaylistLoader2(PlaylistFragment2 f)
    {
        this.fragment = f;
    }
}
