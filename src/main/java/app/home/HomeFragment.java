/*
 * Builds the home screen: a toolbar menu whose items depend on settings and a stored flag, plus a
 * swipe-to-refresh list of mixed rows. loadData queries local songs and playlists off the main
 * thread. On the main thread it then refills the shared items, songs and playlists lists and
 * notifies the adapter. Each row is bound by the inner delegate that matches the row object's
 * class, and the delegates read songs and playlists directly. EventBus events trigger reloads and
 * reveal the download item; registration lasts from onContentReady to onDestroyView.
 */
package app.home;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.lzx.starrysky.SongInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralerex.materialdialogs.RatingActivity;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.MainActivity;
import com.welvimex.musicmp3.ui.dialog.EmptyActivity;
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import app.adapter.BaseRecyclerAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ads.AdManager;
import app.ads.AppUtils;
import app.StringDecoder;
import app.adapter.BannerImageAdapter;
import app.db.PlaylistListDao;
import app.ui.widget.SpacingItemDecoration;
import app.lyric.BannerItem;
import app.lyric.GenreSection;
import app.lyric.LyricsSettings;
import app.media.MusicHelper;
import app.media.PrefsConfig;
import app.media.SongGroup;
import app.model.FlagHolder;
import app.model.PlaceholderModel;
import app.playback.EmptyHolder;
import app.playback.EmptyState;
import app.playback.EmptyTrack;
import tasks.AsyncLoadTask;
import tasks.BackgroundTask;

public class HomeFragment extends BaseDrawerFragment {
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Row models for the main list, in the order built by onPostExecute; the adapter holds this
     * same list, so it is cleared and refilled in place rather than replaced.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public static final int ZERO_INDEX = 0;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Current load, kept so that a new load or onDestroyView can cancel it through BackgroundTask.
     */
    public AsyncLoadTask<Pair<ArrayList<SongInfo>, ArrayList<SongGroup>>> loadTask;
    /**
     * Held while the background query runs, so overlapping loads of this fragment query one at a
     * time.
     */
    public final Object dataLock = new Object();
    /**
     * At most six local songs for the horizontal local row; filled by onPostExecute and read by
     * LocalSongDelegate.
     */
    public ArrayList<SongInfo> songs = new ArrayList<>();
    public ArrayList<SongGroup> playlists = new ArrayList<>();

    @Override
    public void onContentReady(View contentView, Bundle savedState) {
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so each view creation needs a matching view destroy.
        EventBus.getDefault().register(this);

        toolbar = contentView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.home_text);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_night:
                        MainActivity.r = false;
                        // Flips between day and night mode and keeps the checkbox in step with the
                        // new mode, then launches EmptyActivity and posts EmptyTrack to
                        // subscribers.
                        if (App.isNightMode()) {
                            App.setDayMode();
                            item.setChecked(false);
                        } else {
                            App.setNightMode();
                            item.setChecked(true);
                        }
                        EmptyActivity.launch(activity, true);
                        EventBus.getDefault().post(new app.playback.EmptyTrack());
                        break;
                    case R.id.action_share:
                        // Shares a plain-text store link built from this app's package name
                        // through the system chooser; any failure is printed and ignored.
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            String applicationId = App.instance.getPackageName();
                            String endData = "https://play.google.com/store/apps/details?id=" + applicationId;
                            intent.putExtra(Intent.EXTRA_TEXT, endData);
                            Intent chooser = Intent.createChooser(intent, getString(R.string.action_share));
                            startActivity(chooser);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.action_rate_us:
                        RatingActivity.showRating(App.instance);
                        break;
                    case R.id.action_download:
                        activity.getRouter().getNavigator().navigate(new PlaylistFragmentBase());
                        break;
                }
                // Returning false after every case leaves the click reported as unhandled.
                return false;
            }
        });

        Menu menu = toolbar.getMenu();

        // Menu item 0 becomes a clickable, possibly animated image only when a lyric option is
        // enabled and rating should show, and the rate item follows the same test; otherwise both
        // are hidden.
        if (app.lyric.LyricsSettings.isAnyLyricEnabled() && app.media.MusicHelper.shouldShowRating()) {
            ImageView adImage = new ImageView(activity);
            adImage.setImageResource(AdManager.getInstance().getAdLayoutId());
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.saveLong(-1L);
                    AdManager.getInstance().showAd(activity);
                }
            });

            // A frame animation does not start by itself once set on a view, so an animated
            // drawable is started here.
            if (adImage.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable frameAnimation =
                        (AnimationDrawable) adImage.getDrawable();
                frameAnimation.start();
            }

            menu.getItem(0).setActionView(adImage);
            menu.findItem(R.id.action_rate_us).setVisible(true);
        } else {
            menu.getItem(0).setVisible(false);
            menu.findItem(R.id.action_rate_us).setVisible(false);
        }
        if (App.isNightMode()) {
            menu.findItem(R.id.action_night).setChecked(true);
        } else {
            menu.findItem(R.id.action_night).setChecked(false);
        }
        // With local lyrics in use the download item is always shown; otherwise it follows a
        // stored flag that defaults to false and is set to true by updateDownload.
        if (!app.lyric.LyricsSettings.isUseLocalLyric()) {
            String prefsName = PrefsConfig.NAME;
            if (!App.musicPrefs.getBoolean(StringDecoder.decode("QAw0GAgLAkA8KhU="), false)) {
                menu.findItem(R.id.action_download).setVisible(false);
            } else {
                menu.findItem(R.id.action_download).setVisible(true);
            }
        } else {
            menu.findItem(R.id.action_download).setVisible(true);
        }
        swipeRefresh = (SwipeRefreshLayout) contentView.findViewById(R.id.swi_refresh);
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(App.instance, R.color.colorAccent));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(App.instance));

        // Each row object goes to the delegate whose isForViewType matches its class: BannerItem,
        // GenreSection, FlagHolder or PlaceholderModel.
        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<>(
                activity, items);

        adapter.addItemViewDelegate(new BannerDelegate());
        adapter.addItemViewDelegate(new GenreDelegate());
        adapter.addItemViewDelegate(new LocalSongDelegate());
        adapter.addItemViewDelegate(new PlaylistDelegate());

        recyclerView.setAdapter(adapter);

        // Showing the spinner for the first load means onPostExecute schedules RefreshStopper just
        // as it does after a pull.
        swipeRefresh.setRefreshing(true);
        loadData();
    }

    /**
     * Binds the PlaceholderModel row: the playlist count, an add button and a vertical nested list
     * over the shared playlists list.
     */
    public class PlaylistDelegate implements ItemViewDelegate {
        public final HomeFragment homeFragment = HomeFragment.this;

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof PlaceholderModel;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.playlist_item_view;
        }

        @Override
        public void convert(ViewHolder viewHolder, Object item, int position) {
            TextView numTv = viewHolder.getView(R.id.num_tv);
            numTv.setText(getString(R.string.num_text, playlists.size()));
            View addPlaylist = viewHolder.getView(R.id.add_playlist);
            addPlaylist.setOnClickListener(new CreatePlaylistClickListener(this));
            RecyclerView recyclerView = viewHolder.getView(R.id.recycler_view);
            // A new nested adapter is built on every bind and wraps playlists by reference, so it
            // shows whatever onPostExecute last put there.
            final BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(
                    activity, R.layout.play_list_item, playlists) {
                @Override
                public void convert(ViewHolder viewHolder, Object item, int position) {
                    SongGroup data = (SongGroup) item;
                    TextView titleTv = viewHolder.getView(com.applovin.sdk.R.id.title);
                    titleTv.setText(data.artist);
                    TextView artistTv = viewHolder.getView(R.id.artist);
                    final ImageView cover = viewHolder.getView(R.id.song_image);
                    List<SongInfo> songs = data.songs;
                    if (songs != null) {
                        // The subtitle is the song count, e.g. 12 songs gives "12 " followed by
                        // the song string; the cover comes from the first song's o() only when
                        // that value is non-empty.
                        artistTv.setText(songs.size() + " " + App.instance.getString(R.string.song));
                        if (songs.size() > 0)
                            if (!TextUtils.isEmpty(songs.get(0).o())) {
                                MusicHelper.loadImage(songs.get(0).o(), cover, R.drawable.default_cover);
                            }
                    } else {
                        // A playlist with no song list gets the default cover and an empty
                        // subtitle.
                        cover.setImageResource(R.drawable.default_cover);
                        artistTv.setText("");
                    }

                    View menuTv = viewHolder.getView(R.id.menu_tv);
                    menuTv.setOnClickListener(new ItemClickListener(this, data));
                    viewHolder.itemView.setOnClickListener(new PlaylistOpenListener(this, data));
                }

                @Override
                public int getItemCount() {
                    // Any error from the base count is printed and the list is treated as empty.
                    try {
                        return super.getItemCount();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return 0;
                }

            };
            // An empty playlist list hides the nested list instead of binding the adapter.
            if (playlists.size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(App.instance));
                recyclerView.setAdapter(adapter);
            }
        }

    }

    /**
     * Binds the FlagHolder row: a fixed local title, a more button and a horizontal list of up to
     * six songs from the shared songs list.
     */
    public class LocalSongDelegate implements ItemViewDelegate {
        public final HomeFragment fragment = HomeFragment.this;

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof FlagHolder;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.gener_item_view;
        }

        @Override
        public void convert(ViewHolder viewHolder, final Object item, int position) {
            FlagHolder flag = (FlagHolder) item;
            TextView genersTv = viewHolder.getView(com.applovin.sdk.R.id.title);
            genersTv.setText(R.string.local_text);

            viewHolder.getView(R.id.more).setOnClickListener(new AddToPlaylistClickListener(this));

            RecyclerView recyclerView = viewHolder.getView(R.id.recycler_view);
            // A row view with no adapter yet is treated as newly created, so spacing is added on
            // that bind rather than stacked on every rebind.
            if (recyclerView.getAdapter() == null) {
                int spacing = MusicHelper.dpToPx(12.0F);
                recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
            }
            if (songs.size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(App.instance, RecyclerView.HORIZONTAL, false));
                final BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(
                        activity, R.layout.gener_detail_item, songs) {
                    @Override
                    public void convert(ViewHolder viewHolder, Object item, int position) {
                        SongInfo data = (SongInfo) item;
                        RoundedImageView imageView = viewHolder.getView(R.id.cover);
                        // Glide shows the default cover while loading and also when the load
                        // fails.
                        Glide.with(App.instance)
                                .load(data.o())
                                .placeholder(R.drawable.default_cover)
                                .error(R.drawable.default_cover)
                                .into(imageView);
                        TextView titleTv = viewHolder.getView(com.applovin.sdk.R.id.title);
                        titleTv.setText(data.q());
                        viewHolder.itemView.setOnClickListener(new SongPlayClickListener(this, data));
                    }

                    @Override
                    public int getItemCount() {
                        try {
                            // Same guard as the playlist list: a failing count is printed and read
                            // as zero.
                            return super.getItemCount();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }

                };
                recyclerView.setAdapter(adapter);
            }
        }

    }

    /**
     * Binds each GenreSection row; the section title decides which card list the row shows.
     */
    public class GenreDelegate implements ItemViewDelegate {
        public final HomeFragment fragment = HomeFragment.this;

        /**
         * Card list from the latest bind; it is reassigned on every convert, so it belongs to
         * whichever row was bound last.
         */
        public List<GenreSection.GenreCard> genres;

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof GenreSection;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.gener_item_view;
        }

        @Override
        public void convert(ViewHolder viewHolder, final Object item, int position) {
            final GenreSection data = (GenreSection) item;


            viewHolder.getView(R.id.more).setOnClickListener(new PlaylistOpenClickListener(this, data));

            RecyclerView recyclerView = viewHolder.getView(R.id.recycler_view);
            if (recyclerView.getAdapter() == null) {
                int spacing = MusicHelper.dpToPx(12.0F);
                recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
            }
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(App.instance, RecyclerView.HORIZONTAL, false));
            // Rows are told apart by comparing the title with the playlist_for_you string. A match
            // shows GenreSection.playlistGenres, and any other title shows the first six entries
            // of GenreSection.genres under the genres heading.
            if (data.title.equals(App.instance.getString(R.string.playlist_for_you))) {
                genres = GenreSection.playlistGenres;
                TextView genersTv = viewHolder.getView(com.applovin.sdk.R.id.title);
                genersTv.setText(R.string.playlist_for_you);
            } else {
                genres = GenreSection.genres.subList(0, 6);
                TextView genersTv = viewHolder.getView(com.applovin.sdk.R.id.title);
                genersTv.setText(R.string.geners);
            }
            final BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(
                    activity, R.layout.gener_detail_item, genres) {
                @Override
                public void convert(ViewHolder viewHolder, Object item, int position) {
                    GenreSection.GenreCard data = (GenreSection.GenreCard) item;
                    RoundedImageView imageView = viewHolder.getView(R.id.cover);
                    MusicHelper.loadImage(data.coverUrl, imageView, R.drawable.default_cover);
                    TextView titleTv = viewHolder.getView(com.applovin.sdk.R.id.title);
                    titleTv.setText(data.title);
                    viewHolder.itemView.setOnClickListener(new LinkClickListener(this, data));
                }

                @Override
                public int getItemCount() {
                    try {
                        return super.getItemCount();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return 0;
                }

            };
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Binds the BannerItem row to a gallery banner over BannerItem.ITEMS.
     */
    public class BannerDelegate implements ItemViewDelegate {

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof BannerItem;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.banner_item_view;
        }

        @Override
        public void convert(ViewHolder viewHolder, final Object item, int position) {
            Banner banner = viewHolder.getView(R.id.banner);
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            int bottomSpace = app.media.MusicHelper.dpToPx(15.0F);
            // Banner height is a third of the screen height minus 15 dp of bottom space; e.g. on a
            // 1920 px screen where dpToPx(15) gives 45, the height is 640 - 45 = 595 px.
            params.height = app.media.MusicHelper.getScreenHeight() / 3 - bottomSpace;
            banner.addBannerLifecycleObserver(activity)//添加生命周期观察者
                    .setBannerGalleryMZ(MusicHelper.dpToPx(10.0F))
                    .setAdapter(new BannerImageAdapter(activity, BannerItem.ITEMS))
                    .setIndicator(new CircleIndicator(App.instance));
        }

    }

    /**
     * Stores the download flag as true and shows the download item if the toolbar exists, so later
     * views show it as well; errors are printed and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDownload(app.playback.EmptyHolder event) {
        try {
            String prefsName = PrefsConfig.NAME;
            App.musicPrefs.edit().putBoolean(StringDecoder.decode("QAw0GAgLAkA8KhU="), true).apply();
            if (toolbar != null) {
                toolbar.getMenu().findItem(R.id.action_download).setVisible(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onContentReady and lets the next view
        // register again; any pending load is cancelled as well.
        EventBus.getDefault().unregister(this);
        if (loadTask != null) {
            BackgroundTask.cancel(loadTask);
        }
    }

    @Override
    public View createContentView() {
        // Inflates with no parent, so this call does not apply layout params from the layout's
        // root tag.
        return LayoutInflater.from(activity).inflate(R.layout.main_fragment, null);
    }

    /**
     * Cancels any earlier task before starting a new one, so each reload replaces the one in
     * progress instead of running beside it.
     */
    public final void loadData() {
        if (loadTask != null) {
            BackgroundTask.cancel(loadTask);
        }
        loadTask = new AsyncLoadTask<Pair<ArrayList<SongInfo>,
                ArrayList<SongGroup>>>() {

            @Override
            public final Pair<ArrayList<SongInfo>,
                    ArrayList<SongGroup>> doInBackground() throws InterruptedException {
                // Both queries run under dataLock and return together as a pair: local songs
                // first, playlists second.
                synchronized (dataLock) {
                    return new Pair<ArrayList<SongInfo>,
                            ArrayList<SongGroup>>(app.ads.AppUtils.queryLocalSongs(App.instance), PlaylistListDao.queryPlaylistLists());
                }
            }

            @Override
            public final void onPostExecute(
                    Pair<ArrayList<SongInfo>,
                            ArrayList<SongGroup>> result
            ) {
                // The spinner is handled only while it is showing; RefreshStopper is posted to the
                // activity 500 ms later.
                if (swipeRefresh.isRefreshing()) {
                    BackgroundTask.postDelayed(activity, new RefreshStopper(HomeFragment.this), 500L);
                }
                // All three lists are cleared before refilling, so a null half of the result
                // leaves that list empty.
                items.clear();
                songs.clear();
                playlists.clear();
                if (result.first != null) {
                    List<SongInfo> songsOf6 = result.first;
                    // Only the first six songs are kept: 10 found gives 6, and 4 found gives all
                    // 4.
                    if (result.first.size() > 6) {
                        songsOf6 = result.first.subList(0, 6);
                    }
                    songs.addAll(songsOf6);
                }
                if (result.second != null) {
                    playlists.addAll(result.second);
                }
                // Row order is banner, the optional playlist-for-you genre row, the genres row,
                // local songs (FlagHolder) and playlists (PlaceholderModel), which makes 4 or 5
                // rows.
                items.add(new BannerItem());
                if (app.lyric.LyricsSettings.isAnyLyricEnabled()) {
                    items.add(new GenreSection(App.instance.getString(R.string.playlist_for_you)));
                }
                items.add(new GenreSection(App.instance.getString(R.string.geners)));
                items.add(new FlagHolder(false));
                items.add(new PlaceholderModel());
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        BackgroundTask.execute(loadTask);
    }

    /**
     * Any EmptyState event reloads the whole screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EmptyState event) {
        loadData();
    }

}
