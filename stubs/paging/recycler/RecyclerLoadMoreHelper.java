// Replacement for Paginate's RecyclerView paginate: on scroll, when the last visible row is within `threshold`
// rows of the end and the callback is neither loading nor done, calls onLoadMore(); with addLoadingRow the
// list's adapter is wrapped so that a loading row follows the rows while more data can load.
package paging.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import paging.LoadMoreHelper;

public class RecyclerLoadMoreHelper extends LoadMoreHelper {
    public static final int LOADING_TYPE = Integer.MAX_VALUE;

    public final RecyclerView recyclerView;
    public final Callback callback;
    public final int threshold;
    public final RecyclerView.Adapter adapter;
    public Rows rows;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // Casts to LinearLayoutManager, so only linear and grid lists work here; Paginate also
            // handles staggered grids.
            LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
            if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1 - threshold
                    && !callback.isLoading() && !callback.hasLoadedAllItems())
                callback.onLoadMore();
        }
    };

    public RecyclerLoadMoreHelper(RecyclerView recyclerView, Callback callback, int threshold, boolean addLoadingRow,
                                  LoadingItemCreator creator, final LoadingSpanLookup spanLookup) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        this.threshold = threshold;
        adapter = recyclerView.getAdapter();
        if (addLoadingRow) {
            rows = new Rows(creator);
            adapter.registerAdapterDataObserver(rows.observer);
            recyclerView.setAdapter(rows);
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
                final GridLayoutManager.SpanSizeLookup own = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return rows.isLoadingRow(position) ? spanLookup.getSpanSize() : own.getSpanSize(position);
                    }
                });
            }
        }
        // Load checks run only on scroll; Paginate also checks once when bound and whenever the
        // adapter's data changes, so a short list that cannot scroll never gets onLoadMore() here.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void setHasMoreDataToLoad(boolean hasMore) {
        if (rows != null && rows.loading != hasMore) {
            rows.loading = hasMore;
            rows.notifyDataSetChanged();
        }
    }

    @Override
    public void unbind() {
        recyclerView.removeOnScrollListener(scrollListener);
        if (rows != null) {
            setHasMoreDataToLoad(false);
            adapter.unregisterAdapterDataObserver(rows.observer);
            recyclerView.setAdapter(adapter);
        }
    }

    // the list's rows followed by the loading row
    public class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final LoadingItemCreator creator;
        public boolean loading = true;

        // changes of the list's own adapter redraw this one
        public final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        public Rows(LoadingItemCreator creator) {
            this.creator = creator;
        }

        public boolean isLoadingRow(int position) {
            return loading && position == adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + (loading ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isLoadingRow(position) ? LOADING_TYPE : adapter.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == LOADING_TYPE ? creator.onCreateViewHolder(parent, viewType) : adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (!isLoadingRow(position))
                adapter.onBindViewHolder(holder, position);
        }
    }
}
