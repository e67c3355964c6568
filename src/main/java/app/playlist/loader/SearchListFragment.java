package app.playlist.loader;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.widget.LoadingEmptyView;
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;

import ads.recommend.RecommendAds;
import ads.vungle.ActivityHelper;
import ads.vungle.AdManager;
import ads.vungle.VungleCache;
import app.StringDecoder;
import app.adapter.HeaderAdapterWrapper;
import app.adapter.SongListAdapter;
import app.lyric.LyricsSettings;
import app.lyric.SongFetcher;
import app.media.AppSettings;
import app.playback.TrackKey;
import app.playlist.dialog.DownloadDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import config.store.FilterConfig;
import paging.LoadMoreHelper;
import paging.recycler.LoadingItemCreator;
import paging.recycler.LoadingSpanLookup;
import paging.recycler.RecyclerLoadMoreHelper;
import player.PlayerManager;
import tasks.AsyncLoadTask;
import tasks.BackgroundTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class SearchListFragment extends LazyFragment {

    public static final String TAG = SearchListFragment.class.getSimpleName();

    public SearchFragment parent;
    public String keyword;
    public HeaderAdapterWrapper adapter;
    public RecyclerView recyclerView;
    public LoadMoreHelper loadMoreHelper;
    public boolean loading;
    public boolean reachedEnd;
    public LoadMoreHelper.Callback loadMoreCallback = new LoadMoreHelper.Callback() {
        @Override
        public void onLoadMore() {
            loading = true;
            loadPage();
        }

        @Override
        public boolean hasLoadedAllItems() {
            return reachedEnd;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }
    };

    public LoadingEmptyView loadingView;
    public AsyncLoadTask loadTask;

    public ArrayList<SongInfo> songs = new ArrayList<>();
    public SongListAdapter songListAdapter;

    @Override
    public void loadData() {
        if (TextUtils.isEmpty(parent.query) == false) {
            if (parent.query.equals(keyword) == false) {
                keyword = parent.query;
                setKeyword(keyword);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventBus.getDefault().register(this);

        loadingView = view.findViewById(R.id.loading_view);

        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString(StringDecoder.decode("VRYmBB0="));
        }

        songListAdapter = new SongListAdapter(activity, R.layout.song_list_item, songs);
        songListAdapter.onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SongInfo tag = (SongInfo) v.getTag();

                    if (LyricsSettings.isUseLocalLyric()) {
                        new DownloadDialog(activity, tag, songs).show();
                    } else {
                        PlayerManager.getInstance().playMusic(songListAdapter.data, songListAdapter.data.indexOf(tag));
                    }
                } catch (Throwable throwable) {
                    throwable.getMessage();
                }
            }
        };
        adapter = new HeaderAdapterWrapper(songListAdapter);
        recyclerView = view.findViewById(R.id.list_recyclerview);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    parent.hideKeyboard();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            }
        });

        recyclerView.setAdapter(adapter);

        if (!TextUtils.isEmpty(keyword)) {
            loadPage();
        }
    }

    public final void loadPage() {
        if (parent == null) {
            return;
        }

        if (loadTask != null) {
            BackgroundTask.cancel(loadTask);
        }

        StringDecoder.decode("VwYiBAcML0sCJxMWRApXKyIFKgEbUDMiEQFE");

        hasNextPage();
        if (!hasNextPage()) {
            if (loadingView != null) {
                loadingView.showLoading();
            }
        }

        loadTask = new AsyncLoadTask() {
            @Override
            public Object doInBackground() throws InterruptedException {
                AdManager.log("");
                return fetchPage();
            }

            @Override
            public void onPostExecute(Object result) {
                Pair pair = (Pair) result;
                if (pair != null) {
                    boolean firstPage = (Boolean) pair.first;
                    List<SongInfo> songList = (List<SongInfo>) pair.second;

                    if (isAdded()) {
                        if (loadingView != null) {
                            loadingView.hideAll();
                        }

                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        if (songList != null && songList.size() > 0) {

                            boolean showOtherContent;
                            synchronized (AppSettings.class) {
                                showOtherContent = App.musicPrefs.getBoolean(StringDecoder.decode("URAcBQEFEUcLHBoNCQpQ"), false);
                            }

                            if (showOtherContent) {
                                // reject keywords matching any of the encoded term combinations
                                boolean encodedKeywordsContainsEmpty = true;

                                if (keyword == null) {
                                    encodedKeywordsContainsEmpty = false;
                                } else {
                                    String keywordLower = keyword.toLowerCase();

                                    if (keywordLower.contains(StringDecoder.decode("SQw1Ew==")) && keywordLower.contains(StringDecoder.decode("XQw2BA==")) && keywordLower.contains(StringDecoder.decode("RgwnDw==")) ||
                                            keywordLower.contains(StringDecoder.decode("QQg=")) && keywordLower.contains(StringDecoder.decode("QAot")) && keywordLower.contains(StringDecoder.decode("UAYxHw==")) ||
                                            keywordLower.contains(StringDecoder.decode("RgIhDw==")) && keywordLower.contains(StringDecoder.decode("TgYiGgsREA==")) ||
                                            keywordLower.contains(StringDecoder.decode("RgIn")) && keywordLower.contains(StringDecoder.decode("QxY6")) ||
                                            keywordLower.contains(StringDecoder.decode("RgovGg0B")) && keywordLower.contains(StringDecoder.decode("QQovHxcM"))) {
                                        encodedKeywordsContainsEmpty = false;
                                    }
                                }

                                if (!encodedKeywordsContainsEmpty) {
                                    if (firstPage) {
                                        loadingView.showError(activity.getString(R.string.text_empty));
                                    }
                                    return;
                                }
                            }

                            boolean autoLoadOnDownload;
                            synchronized (LyricsSettings.class) {
                                autoLoadOnDownload = LyricsSettings.lyricsAutoLoad;
                            }

                            if (autoLoadOnDownload) {
                                boolean encodedKeywordsContainsEmpty = true;

                                if (keyword == null) {
                                    encodedKeywordsContainsEmpty = false;
                                } else {
                                    String keywordLower = keyword.toLowerCase();

                                    if (keywordLower.contains(StringDecoder.decode("TwowGwUQ")) && keywordLower.contains(StringDecoder.decode("TwwtGAEHF00MLQ==")) ||
                                            keywordLower.contains(StringDecoder.decode("UAozBQ==")) && keywordLower.contains(StringDecoder.decode("SwUlHwcNAkg="))) {
                                        encodedKeywordsContainsEmpty = false;
                                    }
                                }

                                if (!encodedKeywordsContainsEmpty) {
                                    if (firstPage) {
                                        loadingView.showError(activity.getString(R.string.text_empty));
                                    }
                                    return;
                                }
                            }

                            if (autoLoadOnDownload) {

                                boolean encodedKeywordsContainsEmpty = true;
                                if (keyword == null) {
                                    encodedKeywordsContainsEmpty = false;
                                } else {
                                    String keywordLower = keyword.toLowerCase();
                                    if (
                                            keywordLower.contains(StringDecoder.decode("VAIiBg0=")) ||
                                                    keywordLower.contains(StringDecoder.decode("VAIzBg0=")) ||
                                                    keywordLower.contains(StringDecoder.decode("TwowGwUQ")) ||
                                                    keywordLower.contains(StringDecoder.decode("RQo=")) && keywordLower.contains(StringDecoder.decode("VAIzHw==")) ||
                                                    keywordLower.contains(StringDecoder.decode("UAozBQ==")) && keywordLower.contains(StringDecoder.decode("SwUlHwcNAkg=")) ||
                                                    keywordLower.contains(StringDecoder.decode("SQw1Ew==")) && keywordLower.contains(StringDecoder.decode("XQw2BA==")) && keywordLower.contains(StringDecoder.decode("RgwnDw==")) ||
                                                    keywordLower.contains(StringDecoder.decode("QQg=")) && keywordLower.contains(StringDecoder.decode("QAot")) && keywordLower.contains(StringDecoder.decode("UAYxHw==")) ||
                                                    keywordLower.contains(StringDecoder.decode("RgIhDw==")) && keywordLower.contains(StringDecoder.decode("TgYiGgsREA==")) ||
                                                    keywordLower.contains(StringDecoder.decode("RgIn")) && keywordLower.contains(StringDecoder.decode("QxY6")) ||
                                                    keywordLower.contains(StringDecoder.decode("RgovGg0B")) && keywordLower.contains(StringDecoder.decode("QQovHxcM"))) {
                                        encodedKeywordsContainsEmpty = false;
                                    }
                                }

                                if (!encodedKeywordsContainsEmpty) {
                                    if (firstPage) {
                                        loadingView.showError(activity.getString(R.string.text_empty));
                                    }
                                    return;
                                }

                                String[] keywordsLower = SongFetcher.getKeywords();

                                Iterator<SongInfo> songIterator = songList.iterator();

                                while (songIterator.hasNext()) {
                                    SongInfo item = songIterator.next();
                                    if (containsKeyword(item.q(), keywordsLower) || containsKeyword(item.e(), keywordsLower)) {
                                        songIterator.remove();
                                    }
                                }

                                String value = FilterConfig.blockedWords;
                                String[] blockedWords = null;
                                if (TextUtils.isEmpty(value) == false) {
                                    try {
                                        if (SongFetcher.fallbackValues == null || SongFetcher.fallbackValues.length == 0) {
                                            SongFetcher.fallbackValues = value.toLowerCase().replaceAll(" ", "").split(StringDecoder.decode("CQ=="));
                                        }

                                        blockedWords = SongFetcher.fallbackValues;

                                    } catch (Throwable th) {
                                        th.printStackTrace();
                                    }
                                }

                                if (blockedWords != null) {
                                    Iterator<SongInfo> songIterator2 = songList.iterator();
                                    while (songIterator2.hasNext()) {
                                        SongInfo item = songIterator2.next();
                                        if (containsKeyword(item.q(), blockedWords) || containsKeyword(item.e(), blockedWords)) {
                                            songIterator2.remove();
                                        }
                                    }
                                }
                            }

                            if (firstPage) {
                                adapter.headers.clear();
                                int posData = adapter.getItemCount();
                                NativeAd nativeAd = AdManager.getNativeAd();
                                // insert an ad view 4 rows after the current item count
                                if (nativeAd != null && songList.size() > 4) {
                                    adapter.headers.put(posData + 4, new HeaderAdapterWrapper.AdItem(AdManager.createNativeAdView(getActivity(), nativeAd), 2));

                                } else if (songList.size() > 4) {
                                    View view = ActivityHelper.getCachedAdView();
                                    if (view == null) {
                                        view = VungleCache.get();
                                    }
                                    if (view == null && LyricsSettings.isAnyLyricEnabled()) {
                                        view = RecommendAds.createRecommendView(activity);
                                    }

                                    if (view != null) {
                                        adapter.headers.put(posData + 4, new HeaderAdapterWrapper.AdItem(view, 2));
                                    }
                                }

                                songs.clear();
                                songs.addAll(songList);
                                adapter.notifyDataSetChanged();

                            } else {
                                int posData = adapter.getItemCount(); // data start
                                NativeAd nativeAd = AdManager.getNativeAd();
                                int addCount = songList.size();
                                // insert an ad view 4 rows after the data start
                                if (nativeAd != null && songList.size() > 4) {
                                    adapter.headers.put(posData + 4, new HeaderAdapterWrapper.AdItem(AdManager.createNativeAdView(getActivity(), nativeAd), posData + 2));
                                    ++addCount;

                                } else if (songList.size() > 4) {
                                    View view = ActivityHelper.getCachedAdView();
                                    if (view == null) {
                                        view = VungleCache.get();
                                    }
                                    if (view == null && LyricsSettings.isAnyLyricEnabled()) {
                                        view = RecommendAds.createRecommendView(activity);
                                    }

                                    if (view != null) {
                                        adapter.headers.put(posData + 4, new HeaderAdapterWrapper.AdItem(view, posData + 2));
                                        ++addCount;
                                    }
                                }

                                songs.addAll(songList);
                                adapter.notifyItemRangeInserted(posData, addCount);
                            }
                        } else {
                            if (firstPage) {
                                loadingView.showError(activity.getString(R.string.text_empty));
                            }
                        }

                        if (hasNextPage()) {
                            if (loadMoreHelper == null) {
                                if (recyclerView != null) {
                                    if (recyclerView.getAdapter() == null) {
                                        throw new IllegalStateException("Adapter needs to be set!");
                                    }
                                    if (recyclerView.getLayoutManager() == null) {
                                        throw new IllegalStateException("LayoutManager needs to be set on the RecyclerView");
                                    }
                                    loadMoreHelper = new RecyclerLoadMoreHelper(recyclerView, loadMoreCallback, 5, true,
                                            LoadingItemCreator.DEFAULT, new LoadingSpanLookup(recyclerView.getLayoutManager()));
                                }
                            }
                            loadMoreHelper.setHasMoreDataToLoad(true);
                            loading = false;
                            reachedEnd = false;
                        } else {
                            if (loadMoreHelper != null) {
                                loadMoreHelper.setHasMoreDataToLoad(false);
                                loading = false;
                                reachedEnd = true;
                            }
                        }
                    }
                } else {
                    loadingView.showError(activity.getString(R.string.text_empty));
                }
            }
        };

        BackgroundTask.execute(loadTask);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.base_sear_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        recyclerView = null;
        if (loadMoreHelper != null) {
            loadMoreHelper.unbind();
            loadMoreHelper = null;
        }

        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parent = (SearchFragment) getParentFragment();
    }

    public abstract Pair<Boolean, ArrayList<SongInfo>> fetchPage();

    public abstract boolean hasNextPage();

    public abstract void resetPaging();

    public void setKeyword(String keyword) {
        try {
            if (TextUtils.isEmpty(keyword)) {
                return;
            }

            this.keyword = keyword;

            if (!isAdded()) {
                return;
            }

            resetPaging();
            loadPage();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final boolean containsKeyword(String songName, String[] keywordsLower) {
        if (TextUtils.isEmpty(songName)) {
            return false;
        }

        songName = songName.replaceAll(StringDecoder.decode("f0NuKw=="), "").toLowerCase();
        for (String ln : keywordsLower) {
            if (songName.contains(ln)) {
                return true;
            }
        }

        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(TrackKey bean) {
        if (isAdded()) {
            if (songListAdapter != null) {
                songListAdapter.playingKey = bean.value;
                songListAdapter.notifyDataSetChanged();
            }
        }
    }

    public static SearchListFragment createFragment(Class cls) {
        if (cls.getName().equals(SongSearchTask.class.getName())) {
            return new SongSearchTask();
        } else if (cls.getName().equals(FilteredSongLoader.class.getName())) {
            return new FilteredSongLoader();
        } else if (cls.getName().equals(RemoteSongLoader.class.getName())) {
            return new RemoteSongLoader();
        } else if (cls.getName().equals(AlbumSearchFragment.class.getName())) {
            return new AlbumSearchFragment();
        } else if (cls.getName().equals(PagedSongLoader.class.getName())) {
            return new PagedSongLoader();
        } else if (cls.getName().equals(SongSearchFragment.class.getName())) {
            return new SongSearchFragment();
        } else if (cls.getName().equals(ArtistSearchFragment.class.getName())) {
            return new ArtistSearchFragment();
        } else if (cls.getName().equals(RemoteFilteredSongLoader.class.getName())){
            return new RemoteFilteredSongLoader();
        }else {
            return null;
        }
    }
}
