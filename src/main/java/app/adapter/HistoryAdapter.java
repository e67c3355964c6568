/*
 * Binds each stored search term to a row and handles deleting it: the term leaves the shown list
 * at once, and the stored entry is removed afterwards on a background thread.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.musicgo.musicplayer.musictube.smart.R;

import java.util.ArrayList;

import adapter.base.ViewHolder;
import app.db.HistoryTable;
import app.media.ValueHolder;
import tasks.BackgroundTask;

// Search history rows: a tap goes to onItemClickListener (row tag = the term), the delete icon removes the term.
public class HistoryAdapter extends BaseRecyclerAdapter<ValueHolder> {
    public final RecyclerView recyclerView;
    public View.OnClickListener onItemClickListener;

    public HistoryAdapter(Activity activity, int layoutId, ArrayList<ValueHolder> items, RecyclerView recyclerView) {
        super(activity, layoutId, items);
        this.recyclerView = recyclerView;
    }

    @Override
    public void convert(ViewHolder holder, final ValueHolder item, int position) {
        ((TextView) holder.getView(R.id.title)).setText(item.value);
        // The shared click listener reads the clicked term from this tag.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(onItemClickListener);
        holder.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.remove(item);
                // Notifies whichever adapter the list currently holds, not necessarily this one.
                recyclerView.getAdapter().notifyDataSetChanged();
                if (data.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                }
                BackgroundTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Deletes every stored row whose name equals the term, through the content
                        // resolver and off the main thread; the row is already gone from the
                        // screen by then.
                        context.getContentResolver().delete(HistoryTable.contentUri, "name = ?", new String[]{item.value});
                    }
                });
            }
        });
    }
}
