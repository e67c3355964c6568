/*
 * Abstract two-column grid screen whose items come from the subclass's loadItems, which
 * LoadDataTask runs. onViewCreated wires the toolbar, an optional banner ad and the adapter, calls
 * initViews, then shows progress and starts the first load; loadMoreListener starts each later
 * one. LoadDataTask reads and updates items, loading, endReached and loadMoreHelper directly, and
 * onDestroyView releases the ad, the helper and any pending task.
 */
package app.music.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import ads.vungle.AdManager;
import app.ui.widget.UniformSpacingDecoration;
import app.media.MusicHelper;

import java.util.ArrayList;
import java.util.List;

abstract public class BaseGridFragment<T> extends base.ActivityHolder {
    /**
     * Backing list handed to GridAdapter. LoadDataTask replaces its contents on a first load and
     * appends on a load-more, then notifies the adapter.
     */
    public ArrayList<T> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public View emptyView;
    public View progressView;

    public Toolbar toolbar;
    public paging.LoadMoreHelper loadMoreHelper;
    public boolean endReached = false;
    /**
     * Set by onLoadMore before its task starts. LoadDataTask reads it to append rather than
     * replace, and clears it whenever it updates the helper.
     */
    public boolean loading = false;
    public tasks.AsyncLoadTask<ArrayList<T>> loadTask;
    public AdView adView;

    public void setToolbarTitle(String title) {
        if(toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new AlbumFragmentClickListener(this));

        ViewGroup adContainer = (ViewGroup) view.findViewById(R.id.ad_content);
        if(adContainer != null) {
            adContainer.removeAllViews();
            // Callback handed to AdManager. When run, it replaces the grid padding with 40dp at
            // the bottom and zero on the other sides, and it is skipped if the list does not exist
            // yet.
            adView = AdManager.createBannerView(activity, new Runnable() {
                @Override
                public void run() {
                    if(recyclerView != null) recyclerView.setPadding(0,0,0, MusicHelper.dpToPx(40.0F));
                }
            });
            adContainer.addView(adView);
        }

        emptyView = view.findViewById(R.id.tv_empty);

        recyclerView = (RecyclerView) view.findViewById(R.id.list_recyclerview);
        recyclerView.setPadding(0,0,0,0);

        GridAdapter adapter = new GridAdapter(activity, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(App.instance, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new UniformSpacingDecoration(MusicHelper.dpToPx(8.0F)));
        recyclerView.setPadding(MusicHelper.dpToPx(8.0F), MusicHelper.dpToPx(8.0F), MusicHelper.dpToPx(8.0F), MusicHelper.dpToPx(8.0F));

        progressView = view.findViewById(R.id.progress);

        // The subclass hook runs after the toolbar and list exist, so it can set the title or
        // adjust views before the first load starts.
        initViews(view, savedInstanceState);

        progressView.setVisibility(View.VISIBLE);

        // Any earlier task is cancelled before the new one is stored, so loadTask always refers to
        // the latest load.
        if(loadTask != null) tasks.BackgroundTask.cancel(loadTask);
        tasks.BackgroundTask.execute(loadTask = new LoadDataTask(this));
    }

    public abstract ArrayList<T> loadItems();

    public abstract void initViews(View view, Bundle savedInstanceState);

    public abstract boolean hasMorePages();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_grid_fragment, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the helper so that a recreated view gets a fresh one from LoadDataTask, which
        // builds a helper only when this field is null.
        if(adView != null) {
            adView.destroy();
            adView = null;
        }

        if (loadMoreHelper != null) {
            loadMoreHelper.unbind();
            loadMoreHelper = null;
        }

        if(loadTask != null) tasks.BackgroundTask.cancel(loadTask);
    }

    abstract public int getLayoutId();

    abstract public void bindItem(adapter.base.ViewHolder holder, T entry, int position);

    public class GridAdapter extends app.adapter.BaseRecyclerAdapter<T> {

        public GridAdapter(Context context, List<T> items) {
            super(context, BaseGridFragment.this.getLayoutId(), items);
        }

        @Override
        public void convert(adapter.base.ViewHolder holder, T entry, int position) {
            BaseGridFragment.this.bindItem(holder, entry, position);
        }

    }

    public paging.LoadMoreHelper.Callback loadMoreListener = new paging.LoadMoreHelper.Callback() {
        @Override
        public void onLoadMore() {
            // Setting loading before the task starts makes LoadDataTask append the next page
            // instead of replacing the list.
            loading = true;
            if(loadTask != null) tasks.BackgroundTask.cancel(loadTask);
            tasks.BackgroundTask.execute(loadTask = new LoadDataTask(BaseGridFragment.this));
        }

        @Override
        public boolean hasLoadedAllItems() {
            return endReached;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }
    };
}
