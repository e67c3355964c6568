// Replacement for base-rvadapter's (zhy) HeaderAndFooterWrapper: shows the rows of the adapter it wraps (a),
// then the footer views in b (keyed by their view type, from 200000).
package f.b0.a.a.g;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapter.base.ViewHolder;

/**
 * Unlike the library, which makes footers span the full width of a grid, this stub leaves them one
 * cell wide.
 */
public class a_2<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final T a;
    public final SparseArrayCompat<View> b = new SparseArrayCompat<>();

    public a_2(T adapter) {
        a = adapter;
    }

    @Override
    public int getItemCount() {
        return a.getItemCount() + b.size();
    }

    @Override
    public int getItemViewType(int position) {
        int count = a.getItemCount();
        return position < count ? a.getItemViewType(position) : b.keyAt(position - count);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View footer = b.get(viewType);
        return footer != null ? new ViewHolder(footer) : a.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < a.getItemCount())
            a.onBindViewHolder(holder, position);
    }
}
