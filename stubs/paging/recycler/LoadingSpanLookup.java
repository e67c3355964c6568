// Replacement for Paginate's span lookup: the loading row spans a whole line of a grid.
package paging.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadingSpanLookup {
    public final RecyclerView.LayoutManager layoutManager;

    public LoadingSpanLookup(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public int getSpanSize() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }
}
