/*
 * Shows a paged song list for a named playlist. newInstance stores the name in the arguments.
 * onViewCreated reads it back for the toolbar title, builds a SongListAdapter over the songs list
 * inside a HeaderAdapterWrapper, shows the loading view, and queues a SongListLoader in the
 * background. LoadMoreHelper asks for further pages through loadMoreCallback, which reads the
 * loading and hasMore flags. TrackKey events mark the playing row. Leaving the view may show a
 * full-screen ad that was preloaded when the view was created.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ads.vungle.AdManager;
import ads.vungle.DownloadController;
import ads.vungle.VungleHelper;
import app.login.LoginState;
import app.adapter.HeaderAdapterWrapper;
import app.adapter.SongListAdapter;
import app.playback.TrackKey;
import base.ActivityHolder;
import paging.LoadMoreHelper;
import tasks.BackgroundTask;

import com.lzx.starrysky.SongInfo;
import com.bralerex.materialdialogs.RatingActivity;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.widget.LoadingEmptyView;
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaylistFragment extends ActivityHolder {

    public String playlistName;
    public RecyclerView recyclerView;
    public HeaderAdapterWrapper adapter;
    public DownloadController downloadController;
    public boolean paused;
    public LoadMoreHelper loadMoreHelper;

    /**
     * Created at construction, so the adapter built in onViewCreated always receives a non-null
     * list.
     */
    public ArrayList<SongInfo> songs = new ArrayList<>();
    public SongListAdapter songListAdapter;
    public LoadingEmptyView loadingView;
    public boolean loading;
    public boolean hasMore;
    public int pageIndex = 0;

    /**
     * LoadMoreHelper polls this callback. hasLoadedAllItems returns hasMore exactly as stored.
     */
    public LoadMoreHelper.Callback loadMoreCallback = new LoadMoreHelper.Callback() {
        @Override
        public void onLoadMore() {
            try {
                // The flag is set before the next loader is queued, so isLoading already reports
                // true while that page loads and a second request is held off.
                PlaylistFragment.this.loading = true;
                BackgroundTask.execute(new SongListLoader(PlaylistFragment.this));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean hasLoadedAllItems() {
            return PlaylistFragment.this.hasMore;
        }

        @Override
        public boolean isLoading() {
            return PlaylistFragment.this.loading;
        }
    };

    public PlaylistFragment() {
    }

    /**
     * Arguments survive fragment recreation, so the name is read back from the bundle under the
     * same "name" key rather than kept in a field.
     */
    public static PlaylistFragment newInstance(String name) {
        PlaylistFragment fragment = new PlaylistFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.playlist_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the first load is queued, so TrackKey events posted during loading
        // already reach updateUI.
        EventBus.getDefault().register(this);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // getArguments() is only filled when the fragment is made through newInstance; the public
        // constructor alone leaves it null.
        playlistName = getArguments().getString("name");
        toolbar.setTitle(playlistName);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        recyclerView = view.findViewById(R.id.playlist_recycler_view);
        RecyclerView.LayoutManager recentLayoutManager = new WrapContentLinearLayoutManager(App.instance);
        recyclerView.setLayoutManager(recentLayoutManager);
        songListAdapter = new SongListAdapter(activity, R.layout.song_list_item, songs);
        // The RecyclerView holds the wrapper, while updateUI notifies songListAdapter directly.
        adapter = new HeaderAdapterWrapper(songListAdapter);
        recyclerView.setAdapter(adapter);

        loadingView = view.findViewById(R.id.loading_view);
        loadingView.showLoading();

        BackgroundTask.execute(new SongListLoader(this));

        // Ads are preloaded only when no interstitial is ready. In that case the
        // DownloadController is kept for onDestroyView; otherwise it stays null.
        if (!AdManager.isInterstitialLoaded()) {
            downloadController = new DownloadController();
            downloadController.load(activity);
            VungleHelper.loadDefaultAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(TrackKey key) {
        // Events that arrive while the fragment is detached, or before its adapter exists, are
        // dropped.
        if (isAdded()) {
            if (songListAdapter != null) {
                songListAdapter.playingKey = key.value;
                // Rebinding the whole list refreshes both the row that was playing and the one
                // that now is.
                songListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Ads are shown only if RatingActivity reports the app rated and the user is not logged
        // in. The order is: a ready interstitial, then the controller loaded in onViewCreated
        // (null when no preload happened), then the placement ad.
        if (RatingActivity.isRated(App.instance) && !LoginState.getInstance().isLoggedIn()) {
            if (AdManager.isInterstitialLoaded()) {
                AdManager.showInterstitial();
            } else if (downloadController != null && downloadController.isLoaded()) {
                downloadController.show();
            } else {
                VungleHelper.playPlacementAd();
            }
        }
    }
}
