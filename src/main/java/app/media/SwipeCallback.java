package app.media;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PlaylistAdapter;

// Swiping a row of the now-playing queue sideways takes its song off the list and off the player's list.
public class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final PlaylistAdapter adapter;

    public SwipeCallback(PlaylistAdapter adapter, String tag) {
        // No drag directions are set, only swipes; a swipe left or right removes the row.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows cannot be reordered by dragging.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read before either list changes, and the removal and notify calls below
        // both use it.
        int position = viewHolder.getAdapterPosition();
        // The song is removed from the adapter's list first, and that same object is then removed
        // from the player's list.
        f.p.b.e_2.d().m().remove(adapter.items.remove(position));
        adapter.notifyItemRemoved(position);
    }

    public interface TypedMarker {
    }
}
