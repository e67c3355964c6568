/*
 * Builds the library page as one list that mixes DownloadTask rows and SongGroup rows. Both kinds
 * live in the items list, and each is drawn by its own delegate through a MultiItemTypeAdapter
 * wrapped in HeaderAdapterWrapper. A PlaylistLoader runs in the background when the view is
 * created, and again on each EmptyState or EmptyHolder event, which the download and playlist code
 * posts when rows change. The shuffle item and the download taps turn the DownloadTask list into
 * SongInfo objects through downloadedSongs() and hand them to PlayerManager.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.base.ViewHolder;
import app.adapter.HeaderAdapterWrapper;
import app.media.MusicHelper;
import app.media.SongGroup;
import app.model.DownloadTask;
import app.playback.EmptyHolder;
import app.playback.EmptyState;
import base.ActivityHolder;
import player.PlayerManager;
import tasks.BackgroundTask;

// The library page (main tab 3, and the home's download action): downloads and playlists, loaded by
// PlaylistLoader, shown by PlaylistRefresher; the toolbar's shuffle plays all their songs in random order.
public class PlaylistFragmentBase extends ActivityHolder {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public View emptyView;
    public ViewGroup adContainer;
    public AdView adView;
    public HeaderAdapterWrapper adapter;
    /**
     * Holds DownloadTask and SongGroup objects side by side. Each delegate's isForViewType picks
     * its own class, so an object of any other type would match neither delegate.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Neither songs nor playlists is assigned in this class. downloadedSongs() and the click
     * handlers read them, so these fields must be set before those run.
     */
    public ArrayList<DownloadTask> songs;
    public ArrayList<SongGroup> playlists;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_list_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.action_library);
        // The item is added hidden, so it shows only once other code makes it visible. It is the
        // only menu item this class adds, which is why the click listener below does not check
        // which item was tapped.
        toolbar.getMenu().add(0, R.id.action_shuffle, 0, R.string.shuffle_playback)
                .setIcon(R.drawable.ic_shuffle_white_24dp).setVisible(false).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Starts from a fresh list built from the downloads, then appends every playlist's
                // songs. For example, 3 downloads plus playlists of 2 and 4 songs give 9 songs,
                // which are shuffled in place and played from index 0.
                ArrayList<SongInfo> all = downloadedSongs();
                for (SongGroup group : playlists) {
                    all.addAll(group.songs);
                }
                Collections.shuffle(all);
                // An empty list is not played, so the item does nothing when the library has no
                // songs.
                if (!all.isEmpty()) PlayerManager.getInstance().playMusic(all, 0);
                return true;
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        // When the page sits inside a parent fragment, as a tab, the back arrow is removed, so the
        // navigation listener above has no icon to be tapped.
        if (getParentFragment() != null) {
            toolbar.setNavigationIcon(null);
        }
        // The layout's progress view is hidden at once; this page shows no loading state while
        // PlaylistLoader runs.
        view.findViewById(R.id.progress).setVisibility(View.GONE);
        adContainer = view.findViewById(R.id.ad_content);
        emptyView = view.findViewById(R.id.tv_empty);
        recyclerView = view.findViewById(R.id.list_recyclerview);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(App.instance));
        MultiItemTypeAdapter<Object> list = new MultiItemTypeAdapter<>(activity, items);
        list.addItemViewDelegate(new DownloadDelegate());
        list.addItemViewDelegate(new PlaylistDelegate());
        adapter = new HeaderAdapterWrapper(list);
        recyclerView.setAdapter(adapter);
        // This is the first load; later loads come from the two event handlers below.
        BackgroundTask.execute(new PlaylistLoader(this));
    }

    /**
     * Builds one new SongInfo per DownloadTask, in the order of songs, so index i of the result
     * matches index i of songs. The download click relies on this to start playback at
     * songs.indexOf(task).
     */
    public ArrayList<SongInfo> downloadedSongs() {
        ArrayList<SongInfo> list = new ArrayList<>();
        for (DownloadTask task : songs) {
            SongInfo song = new SongInfo();
            song.H(String.valueOf(task.id));
            song.I(task.title);
            song.A(task.artistName);
            song.G(task.image);
            song.J(task.path);
            song.M(task.musicType);
            list.add(song);
        }
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EmptyState event) {
        // Each event starts its own PlaylistLoader in the background, so two events in quick
        // succession run two separate loads.
        BackgroundTask.execute(new PlaylistLoader(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDownload(EmptyHolder event) {
        BackgroundTask.execute(new PlaylistLoader(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // adView is never assigned in this class, so it can still be null here.
        if (adView != null) {
            adView.destroy();
        }
    }

    // a download: title and artist; a tap plays the downloads from it
    public class DownloadDelegate implements ItemViewDelegate<Object> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.song_list_item;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof DownloadTask;
        }

        @Override
        public void convert(ViewHolder holder, Object item, int position) {
            // The task is held in a final local, so the click listener captures this row's task
            // itself rather than the bind position, which can shift after a reload.
            final DownloadTask task = (DownloadTask) item;
            MusicHelper.loadImage(task.image, (ImageView) holder.getView(R.id.cover_iv), R.drawable.default_cover);
            ((TextView) holder.getView(R.id.tv_title)).setText(task.title);
            ((TextView) holder.getView(R.id.tv_artist)).setText(task.artistName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The start index is taken from songs when the row is clicked. The bind
                    // position cannot be used, because it counts positions in items, which also
                    // holds playlists.
                    PlayerManager.getInstance().playMusic(downloadedSongs(), songs.indexOf(task));
                }
            });
        }
    }

    // a playlist: name and song count; a tap opens it, its menu button shows the playlist menu
    public class PlaylistDelegate implements ItemViewDelegate<Object> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.play_list_item;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof SongGroup;
        }

        @Override
        public void convert(ViewHolder holder, Object item, int position) {
            final SongGroup group = (SongGroup) item;
            ((TextView) holder.getView(R.id.title)).setText(group.artist);
            ((TextView) holder.getView(R.id.artist)).setText(group.songs.size() + " " + getString(R.string.song));
            ImageView cover = holder.getView(R.id.song_image);
            cover.setImageResource(R.drawable.default_cover);
            // The default cover is set first so a recycled row never keeps another playlist's
            // image. An empty playlist keeps the default; otherwise the image from the first
            // song's o() is loaded over it.
            if (group.songs.size() > 0) {
                MusicHelper.loadImage(group.songs.get(0).o(), cover, R.drawable.default_cover);
            }
            holder.getView(R.id.menu_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MusicHelper.showPlaylistMenu(activity, v, group);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail page gets group.artist as its name and group.title as its id.
                    // These are the same fields the row shows as its title and the delete menu
                    // uses as the id.
                    activity.getRouter().getNavigator().navigate(PlaylistDetailFragment.newInstance(group.artist, group.title));
                }
            });
        }
    }
}
