/*
 * Shows another adapter's rows with ad views put in between, mapping each wrapper position to
 * either a header or an inner row. innerPosition and getItemCount translate between the two
 * position spaces, getItemViewType picks the route, and the create and bind calls follow it.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

// Wraps a list adapter and puts ad views (headers) at given positions between its rows.
public class HeaderAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A header's view type is BASE_TYPE plus its key in headers, so the inner adapter's view types
     * must stay below this value or they are taken for headers.
     */
    public static final int BASE_TYPE = 100000;
    public final RecyclerView.Adapter inner;
    public final SparseArrayCompat<AdItem> headers = new SparseArrayCompat<>();

    public HeaderAdapterWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
        // Only a full change of the inner list is passed on, and the whole wrapper is then
        // redrawn.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Each header placed before the given position shifts it back by one; e.g. headers at 2 and 5
     * turn wrapper position 6 into inner position 4.
     */
    public int innerPosition(int position) {
        int index = position;
        for (int i = 0; i < headers.size(); i++) {
            if (headers.valueAt(i).position < position) {
                index--;
            }
        }
        return index;
    }

    @Override
    public int getItemCount() {
        int count = inner.getItemCount();
        for (int i = 0; i < headers.size(); i++) {
            if (headers.valueAt(i).position <= count) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < headers.size(); i++) {
            if (headers.valueAt(i).position == position) {
                return BASE_TYPE + headers.keyAt(i);
            }
        }
        return inner.getItemViewType(innerPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < BASE_TYPE) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        // A View can have only one parent, so it is detached from any earlier holder before a new
        // holder wraps it.
        View view = headers.get(viewType - BASE_TYPE).view;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows are finished views and need no binding.
        if (getItemViewType(position) < BASE_TYPE) {
            inner.onBindViewHolder(holder, innerPosition(position));
        }
    }

    /**
     * position is counted in wrapper positions, headers included.
     */
    public static class AdItem {
        public final View view;
        public final int position;

        public AdItem(View view, int position) {
            this.view = view;
            this.position = position;
        }
    }
}
