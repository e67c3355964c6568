package app.home;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.vungle.ActivityHelper;
import ads.vungle.AdManager;
import ads.recommend.RecommendAds;
import app.StringDecoder;
import app.adapter.HeaderAdapterWrapper;
import app.lyric.LyricsSettings;
import app.lyric.SongSearch2;
import app.media.MusicHelper;
import app.ads.cache.CacheStore;
import http.HttpResponse;
import http.HttpTask;
import tasks.AsyncLoadTask;

public class SongListLoader extends AsyncLoadTask
{
	public final PlaylistFragment owner;

	@Override
	public Object doInBackground() throws InterruptedException
	{
		try {
			Object items = CacheStore.get(App.instance).getAsObject(owner.playlistName + "offset" + owner.pageIndex);
			if (items != null)
				return (ArrayList<SongInfo>) items;
		}
		catch (Throwable e) {
			e.getMessage();
		}

		List<SongInfo> songs = null;
		String query = owner.playlistName;
		int offset = owner.pageIndex;
		String requestSource = SongSearch2.searchSource;
		String requestApi = SongSearch2.searchApi;
		String requestUrl;

		try {
			requestUrl = SongSearch2.searchHeader + StringDecoder.decode("AgQmGBYBXlcMNhgABw9LFidTVyUEQQ0xExdBUGU=") + query;
			HttpTask.GetRequest req = new HttpTask.GetRequest<>(requestUrl);
			req.tag = SongSearch2.class.getName();
			req.client = MusicHelper.getHttpClient();
			req.addParam(StringDecoder.decode("Rw8qEwoQPE0H"), requestSource);
			req.addParam(StringDecoder.decode("SwUlBQEQ"), String.valueOf(offset));

			HttpResponse parser = new HttpTask<>(req).fetchJson();

			if (parser.isSuccess()) {
				songs = new ArrayList<>();
				JSONObject root = (JSONObject) parser.body;
				JSONArray itemNode = root.getJSONArray(StringDecoder.decode("RwwvGgEHF00MLQ=="));

				for (int i = 0; i < itemNode.length(); i++) {
					JSONObject songNode = itemNode.getJSONObject(i).getJSONObject(StringDecoder.decode("UBEiFQ8="));
					SongInfo song = new SongInfo();
					song.H(String.valueOf(songNode.getLong(StringDecoder.decode("TQc="))));
					song.I(songNode.getString(StringDecoder.decode("UAo3GgE=")));
					song.M(StringDecoder.decode("VxAnBQALFkoHICkJDQA="));
					if (songNode.has(StringDecoder.decode("RRE3AQsWCHsWMRo=")) && songNode.opt(StringDecoder.decode("RRE3AQsWCHsWMRo=")) != null) {
						song.G(songNode.getString(StringDecoder.decode("RRE3AQsWCHsWMRo=")));
					}
					if (songNode.has(StringDecoder.decode("URAmBA==")) && songNode.optJSONObject(StringDecoder.decode("URAmBA==")) != null) {
						song.A(songNode.getJSONObject(StringDecoder.decode("URAmBA==")).getString(StringDecoder.decode("URAmBAoFDkE=")));
					}
					song.D(StringDecoder.decode("TBc3Bl5LTFUWKhUPBRNUGSoaCAVNRwwuWQUUCgsQIFgUDBMbAC8fAQoXewonSw==") + requestSource + StringDecoder.decode("AgonSw==") + song.p());
					songs.add(song);
				}
			}
		}
		catch (Throwable e) {
			e.printStackTrace();
			Log.v(StringDecoder.decode("XBs="), StringDecoder.decode("VgYyAwEXF2MGLQQBNwxKBGMRARAuQRAwFwMBWR5D") + e.getMessage());
			songs = null;
		}
		if (songs != null && songs.size() > 0 && owner.pageIndex == 0) {
			try {
				CacheStore.get(App.instance).put(owner.playlistName + "offset" + owner.pageIndex, songs, 86400);
			}
			catch (Throwable e) {
				e.getMessage();
			}
		}
		return songs;
	}

	@Override
	public void onPostExecute(Object data)
	{
		List<SongInfo> list = (List<SongInfo>) data;

		if (list == null || list.size() == 0) {
			owner.loadingView.showError(App.instance.getString(R.string.text_empty));
		}
		if (list == null || list.size() == 0 || !owner.isAdded())
			return;

		owner.loadingView.hideAll();

		final int pos = owner.recyclerView.getAdapter().getItemCount();
		int added = list.size();

		{
			// an ad item goes two rows below the previous end of the list
			NativeAd ad = AdManager.getNativeAd();
			if (ad != null && list.size() > 4) {
				owner.adapter.headers.put(pos + 2, new HeaderAdapterWrapper.AdItem(AdManager.createNativeAdView(owner.getActivity(), ad), pos + 2));
				added++;
			}
			else if (list.size() > 4) {
				View vg = ActivityHelper.getCachedAdView();
				if (vg == null && LyricsSettings.isAnyLyricEnabled())
					vg = RecommendAds.createRecommendView(owner.activity);
				if (vg != null) {
					owner.adapter.headers.put(pos + 2, new HeaderAdapterWrapper.AdItem(vg, pos + 2));
					added++;
				}
			}
		}

		if (list.size() == 40)// full page, more may follow
		{
			owner.pageIndex += 1;
			owner.paused = true;
		}
		else {
			owner.paused = false;
		}

		Collections.shuffle(list);
		owner.songs.addAll(list);
		owner.recyclerView.getAdapter().notifyItemRangeInserted(pos, added);

		if (owner.paused)
		{
			if (owner.loadMoreHelper == null) {
				RecyclerView recyclerView = owner.recyclerView;
				if (recyclerView != null) {
					paging.LoadMoreHelper.Callback callbacks = owner.loadMoreCallback;
					if (recyclerView.getAdapter() == null) {
						throw new IllegalStateException("Adapter needs to be set!");
					}
					if (recyclerView.getLayoutManager() == null) {
						throw new IllegalStateException("LayoutManager needs to be set on the RecyclerView");
					}
					owner.loadMoreHelper = new paging.recycler.RecyclerLoadMoreHelper(recyclerView, callbacks, 2, true, paging.recycler.LoadingItemCreator.DEFAULT, new paging.recycler.LoadingSpanLookup(recyclerView.getLayoutManager()));
				}
			}
			if (owner.loadMoreHelper != null)
				owner.loadMoreHelper.setHasMoreDataToLoad(true);
			owner.loading = false;
			owner.hasMore = false;
		}
		else {
			if (owner.loadMoreHelper != null)
				owner.loadMoreHelper.setHasMoreDataToLoad(false);
			owner.loading = false;
			owner.hasMore = true;
		}
	}

	public SongListLoader(PlaylistFragment f)
	{
		this.owner = f;
	}
}
