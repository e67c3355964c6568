/*
 * Builds the online home page: a toolbar with an optional promo icon, a pull-to-refresh list and a
 * MultiItemTypeAdapter over items. Each HomeModel in items goes to the Section whose types contain
 * its type, and that section draws a titled row holding its own nested grid. loadData runs a
 * HomeDataLoader on a background task, handing it this fragment, and cancels any loader still held
 * before starting a new one or when the view is destroyed.
 */
package app.home;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.bean.HomeModel;
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

import adapter.base.ViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.media.MusicHelper;
import tasks.BackgroundTask;

// The online home: sections loaded by HomeDataLoader, one row type per section kind; pull to refresh.
public class HomeFragment2 extends BaseDrawerFragment {
    public Toolbar toolbar;
    public SwipeRefreshLayout state;
    public RecyclerView recyclerView;
    /**
     * The sections shown, filled by the loader; the outer adapter reads this same list.
     */
    public ArrayList<HomeModel> items = new ArrayList<>();
    /**
     * The most recent loader, kept so it can be cancelled.
     */
    public HomeDataLoader loader;

    @Override
    public View createContentView() {
        return LayoutInflater.from(activity).inflate(R.layout.main_fragment, null);
    }

    @Override
    public void onContentReady(View view, Bundle savedInstanceState) {
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.home_text);
        // The menu is cleared first so rebuilding the view adds the promo item only once.
        toolbar.getMenu().clear();
        if (MusicHelper.shouldShowRating()) {
            // the home toolbar's promo icon, as HomeFragment sets it under the same gates (this page shows when the flags are on)
            ImageView adImage = new ImageView(activity);
            adImage.setImageResource(AdManager.getInstance().getAdLayoutId());
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.saveLong(-1L);
                    AdManager.getInstance().showAd(activity);
                }
            });
            // Only an animated drawable has frames to start; a plain image is shown as is.
            if (adImage.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) adImage.getDrawable()).start();
            }
            // Added as an always-shown action view, so the icon itself appears in the toolbar.
            toolbar.getMenu().add(0, R.id.action_ad, 0, "").setActionView(adImage).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        state = view.findViewById(R.id.swi_refresh);
        state.setColorSchemeColors(ContextCompat.getColor(App.instance, R.color.colorAccent));
        state.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull calls loadData, which replaces any loader still held.
                loadData();
            }
        });
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(App.instance));
        // The adapter works on the same items list the loader fills; each delegate added below
        // claims its HomeModel types.
        MultiItemTypeAdapter<HomeModel> adapter = new MultiItemTypeAdapter<>(activity, items);
        adapter.addItemViewDelegate(new HomeViewHolder());
        adapter.addItemViewDelegate(new HomeCardOwner());
        adapter.addItemViewDelegate(new HomeSongsOwner());
        adapter.addItemViewDelegate(new HomeArtistOwner());
        adapter.addItemViewDelegate(new HomeStripOwner());
        adapter.addItemViewDelegate(new HomePlaylistOwner());
        recyclerView.setAdapter(adapter);
        // The spinner is switched on by hand for the first load, since SwipeRefreshLayout shows it
        // by itself only on a pull.
        state.setRefreshing(true);
        loadData();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    public void loadData() {
        // Cancel first, so only the newest loader is held and can be cancelled later.
        if (loader != null) {
            BackgroundTask.cancel(loader);
        }
        loader = new HomeDataLoader(this);
        BackgroundTask.execute(loader);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loader was made for this view, which is now gone.
        if (loader != null) {
            BackgroundTask.cancel(loader);
        }
    }

    // A section row: its title, "more" (when the kind has one) and its cards in a grid.
    public abstract class Section implements ItemViewDelegate<HomeModel> {
        /**
         * The enclosing fragment, for listeners that need it rather than the section.
         */
        public final HomeFragment2 fragment = HomeFragment2.this;
        /**
         * The HomeModel.type values this section draws.
         */
        public final int[] types;
        /**
         * Grid columns of the nested list; a section may change it in its constructor.
         */
        public int columns = 3;

        public Section(int... types) {
            this.types = types;
        }

        public abstract RecyclerView.Adapter createAdapter(List<Object> list);

        /**
         * Null hides the row's "more" button; sections with a "more" target override this.
         */
        public View.OnClickListener createMoreListener(HomeModel model) {
            return null;
        }

        @Override
        public boolean isForViewType(HomeModel item, int position) {
            // A model matches if its type equals any entry of types; the sections' type sets (2
            // and 11, 12, 3, 6, 13 and 14, 15) do not overlap, so each model has one section.
            for (int type : types) {
                if (item.type == type) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.gener_item_view;
        }

        @Override
        public void convert(ViewHolder holder, HomeModel model, int position) {
            ((TextView) holder.getView(R.id.title)).setText(model.name);
            View.OnClickListener moreListener = createMoreListener(model);
            // A null listener both hides the button and clears any listener left from a reused
            // row.
            holder.getView(R.id.more).setVisibility(moreListener == null ? View.GONE : View.VISIBLE);
            holder.getView(R.id.more).setOnClickListener(moreListener);
            RecyclerView list = holder.getView(R.id.recycler_view);
            // A fresh grid layout and adapter are set on every bind, so the nested list always
            // shows the bound model's cards.
            list.setLayoutManager(new GridLayoutManager(activity, columns));
            // model.list is copied into a List<Object> so the Object-typed card adapters accept
            // it; later changes to model.list do not reach a grid already bound.
            list.setAdapter(createAdapter(new ArrayList<Object>(model.list)));
        }
    }

    // top lists (2) and top singer/hit/new (11): each card opens its songs
    public class HomeViewHolder extends Section {
        public HomeViewHolder() {
            super(2, 11);
        }

        @Override
        public RecyclerView.Adapter createAdapter(List<Object> list) {
            return new BaseRecyclerAdapter<Object>(activity, R.layout.gener_detail_item, list) {
                @Override
                public void convert(ViewHolder holder, Object item, int position) {
                    // Every entry of these sections' lists must be a HomeDataModel, or this cast
                    // fails.
                    HomeModel.HomeDataModel data = (HomeModel.HomeDataModel) item;
                    MusicHelper.loadImage(data.thumbnails, (ImageView) holder.getView(R.id.cover), R.drawable.default_cover);
                    ((TextView) holder.getView(R.id.title)).setText(data.name);
                    // The listener keeps this section and the bound card, so each tap acts on the
                    // card the row shows now.
                    holder.itemView.setOnClickListener(new HomeItemClickListener(HomeViewHolder.this, data));
                }
            };
        }
    }

    // song lists with their first songs (12)
    public class HomeCardOwner extends Section {
        public HomeCardOwner() {
            super(12);
            // One column lets each song-list card span the row's full width.
            columns = 1;
        }

        @Override
        public RecyclerView.Adapter createAdapter(List<Object> list) {
            return new HomeCardAdapter(this, activity, R.layout.home_card_item, list);
        }
    }

    // recommended lists (3); "more" opens all of them
    public class HomeSongsOwner extends Section {
        public HomeSongsOwner() {
            super(3);
        }

        @Override
        public RecyclerView.Adapter createAdapter(List<Object> list) {
            return new HomeCardAdapter2(this, activity, R.layout.home_tile_item, list);
        }

        @Override
        public View.OnClickListener createMoreListener(HomeModel model) {
            // The listener gets the section and the whole model, not one card.
            return new HomeCardOpenListener(this, model);
        }
    }

    // ranked playlists (6); "more" opens the ranking
    public class HomeArtistOwner extends Section {
        public HomeArtistOwner() {
            super(6);
        }

        @Override
        public RecyclerView.Adapter createAdapter(List<Object> list) {
            return new HomeBannerAdapter(this, activity, R.layout.gener_detail_item, list);
        }

        @Override
        public View.OnClickListener createMoreListener(HomeModel model) {
            return new HomeArtistClickListener(this, model);
        }
    }

    // playlists by url (13, 14); "more" shows the whole list
    public class HomeStripOwner extends Section {
        public HomeStripOwner() {
            super(13, 14);
        }

        @Override
        public RecyclerView.Adapter createAdapter(List<Object> list) {
            return new HomeStripAdapter(this, activity, R.layout.gener_detail_item, list);
        }

        @Override
        public View.OnClickListener createMoreListener(HomeModel model) {
            // This listener takes the fragment itself rather than the section.
            return new HomeModelClickListener(fragment, model);
        }
    }

    // top artists (15); "more" opens the A-Z list
    public class HomePlaylistOwner extends Section {
        public HomePlaylistOwner() {
            super(15);
        }

        @Override
        public RecyclerView.Adapter createAdapter(List<Object> list) {
            return new HomeTileAdapter(this, activity, R.layout.home_tile_item, list);
        }

        @Override
        public View.OnClickListener createMoreListener(HomeModel model) {
            return new HomePlaylistClickListener(this, model);
        }
    }
}
