/*
 * Base RecyclerView adapter that holds an item list, an optional click listener and the
 * application context. playSongAt treats the items as SongInfo and passes the whole list, with the
 * tapped song's index, to a playback call.
 */
package app.ui.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.playlist.dialog.PlaylistDialog;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSongAdapter<TData, TViewHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<TViewHolder> {

    /**
     * Only the application context is kept, so the adapter holds no reference to an activity.
     */
    public final Context context;
    public OnItemClickListener itemClickListener;
    public List<TData> items = new ArrayList();

    public void playSongAt(int pos, View view) {
        // Playback runs only when itemClickListener is non-null, although the listener itself is
        // not invoked here.
        if(this.itemClickListener != null) {
            // A position past the end is logged; a negative one reaches get, throws, and is
            // swallowed by the catch.
            if(pos < items.size()) {
                // play the tapped song within the dialog's song list
                List<SongInfo> songs = (List<SongInfo>) this.items;
                try {
                    SongInfo songinfo = songs.get(pos);
                    // indexOf returns the first equal entry, so with duplicate songs the index can
                    // differ from pos.
                    f.p.b.e_2.d().e(songs, songs.indexOf(songinfo));
                } catch(Throwable t) {
                    t.getMessage();
                }
            } else
                Log.e("Adapter", "pos_error");
        }
    }

    public BaseSongAdapter(Context context) {
        this.context = context.getApplicationContext();
        LayoutInflater.from(context);
        this.items = new ArrayList();
        notifyDataSetChanged();
    }

    public List<TData> getItems() {
        if(this.items == null)
            return null;
        // Returns the live list, so changes made by callers show up in the adapter.
        return this.items;
    }

    public interface OnItemClickListener {}

}
