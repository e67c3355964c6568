/*
 * Base class for list screens. It sets up the toolbar, an optional banner and a RecyclerView whose
 * wrapping adapter sits over an ItemAdapter bound to the items list, then starts a ListLoadTask
 * for the first batch. Subclasses supply the row layout, binding, fetching and the more-pages
 * check. ListLoadTask writes its results back into items and the adapter, and sets the loading and
 * exhausted flags that paginationListener reports to the load-more helper. Each new load cancels
 * the previous task, so only the latest result is applied, and onDestroyView cancels any task
 * still running.
 */
package app.music.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import ads.vungle.AdManager;
import app.adapter.HeaderAdapterWrapper;
import app.media.MusicHelper;
import paging.LoadMoreHelper;
import app.adapter.BaseRecyclerAdapter;
import adapter.base.ViewHolder;
import tasks.AsyncLoadTask;
import tasks.BackgroundTask;
import base.ActivityHolder;

public abstract class BaseListFragment<T> extends ActivityHolder {
    public RecyclerView recyclerView;
    public HeaderAdapterWrapper adapter;
    /**
     * This is the list handed to ItemAdapter. ListLoadTask clears it and adds to it in place
     * rather than assigning a new list.
     */
    public ArrayList<T> items = new ArrayList<>();
    public View progressView;
    public View emptyView;

    /**
     * Created by ListLoadTask the first time a batch reports more pages. It is null before that
     * and again after onDestroyView, which lets the next view build a new one.
     */
    public LoadMoreHelper pagination;
    public AsyncLoadTask<ArrayList<T>> loadTask;
    /**
     * True while a load-more request is in flight. ListLoadTask reads it to choose between
     * appending and replacing, and resets it afterwards.
     */
    public boolean loading = false;
    public boolean exhausted = false;

    public AdView adView;
    public Toolbar toolbar;
    public View appBar;

    /**
     * Scrolling reaches this callback through the pagination helper, which asks isLoading and
     * hasLoadedAllItems before it calls onLoadMore.
     */
    public LoadMoreHelper.Callback paginationListener = new LoadMoreHelper.Callback() {

        @Override
        public void onLoadMore() {
            // Set before the task starts so that ListLoadTask takes its append path and the helper
            // does not fire again meanwhile.
            loading = true;
            if(loadTask!=null) {
                BackgroundTask.cancel(loadTask);
            }
            BackgroundTask.execute(loadTask = new ListLoadTask(BaseListFragment.this));
        }

        @Override
        public boolean hasLoadedAllItems() {
            return exhausted;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_list_fragment, null);
    }

    @Override
    public void onViewCreated(@NonNull View viewAll, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(viewAll, savedInstanceState);

        appBar = viewAll.findViewById(R.id.app_bar);
        toolbar = viewAll.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ViewClickListener(this));

        ViewGroup adContainer = viewAll.findViewById(R.id.ad_content);
        if (adContainer != null) {
            adContainer.removeAllViews();
            // The runnable given to the banner adds 40dp of bottom padding to the list. The null
            // check skips it when the list is not assigned.
            adView = AdManager.createBannerView(activity, new Runnable() {
                @Override
                public void run() {
                    if(recyclerView!=null) {
                        recyclerView.setPadding(0, 0, 0, MusicHelper.dpToPx(40.0F));
                    }
                }
            });
            adContainer.addView(adView);
        }

        emptyView = viewAll.findViewById(R.id.tv_empty);
        recyclerView = viewAll.findViewById(R.id.list_recyclerview);
        // Starts with no bottom padding, so the banner callback is the only thing that adds it.
        recyclerView.setPadding(0, 0, 0, 0);
        ItemAdapter baseAdapter = new ItemAdapter(activity, items);
        // The wrapper keeps ad views in its headers map, keyed by adapter position, so its item
        // count includes those ad rows.
        adapter = new HeaderAdapterWrapper(baseAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(App.instance));
        recyclerView.setHasFixedSize(true);
        progressView = viewAll.findViewById(R.id.progress);

        // Runs after every view is found, so subclasses can set the toolbar title.
        setupViews(viewAll, savedInstanceState);

        progressView.setVisibility(View.VISIBLE);

        if(loadTask!=null) {
            BackgroundTask.cancel(loadTask);
        }
        // The first load runs with loading false, so its result replaces items.
        BackgroundTask.execute(loadTask = new ListLoadTask(this));
    }

    public abstract int getLayoutId();

    public abstract ArrayList<T> fetchItems();

    public abstract void bindItem(@NonNull ViewHolder holder, T model, int position);

    public abstract void setupViews(@NonNull View viewAll, Bundle savedInstanceState);

    public abstract boolean hasMorePages();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(this.adView!=null) {
            this.adView.destroy();
            this.adView = null;
        }

        // Unbinding stops the helper from calling paginationListener once the view is gone.
        if (pagination != null) {
            pagination.unbind();
            pagination = null;
        }
        if(loadTask!=null) {
            BackgroundTask.cancel(loadTask);
        }
    }

    /**
     * An inner class, so the layout and row binding dispatch to the concrete subclass.
     */
    public class ItemAdapter extends BaseRecyclerAdapter<T> {
        public ItemAdapter(Context context, List<T> items) {
            super(context, getLayoutId(), items);
        }

        @Override
        public void convert(@NonNull ViewHolder holder, T model, int position) {
            bindItem(holder, model, position);
        }
    }

    public void setToolbarTitle(String title){
        if(toolbar!=null) {
            toolbar.setTitle(title);
        }
    }
}
