/*
 * Shows the songs of the queue dialog: onCreateViewHolder inflates a queue row without its menu
 * and download buttons, and onBindViewHolder fills cover, title and artist and wires a tap to the
 * base class's playSongAt. The title colour depends on playingId, so rows must be bound again for
 * a change of song to show.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;

import app.media.MusicHelper;
import app.playlist.dialog.PlaylistDialog;
import app.ui.widget.BaseSongAdapter;

// Rows of the now-playing queue; the playing song's title in the accent colour; a tap plays from that row.
public class PlaylistAdapter extends BaseSongAdapter<SongInfo, RecyclerView.ViewHolder> {
    public int selectedPosition = -1;
    public String playingId;

    public PlaylistAdapter(Context context, PlaylistDialog dialog, Activity activity) {
        // The dialog and activity are not kept; only the context reaches the base class.
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.queue_item, parent, false);
        view.findViewById(R.id.menu_btn).setVisibility(View.GONE);
        view.findViewById(R.id.download_btn).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        SongInfo song = items.get(position);
        View view = holder.itemView;
        MusicHelper.loadImage(song.o(), (ImageView) view.findViewById(R.id.music_cover), R.drawable.default_cover);
        TextView title = view.findViewById(R.id.title);
        title.setText(song.q());
        // The song's p() value is compared with playingId; a null playingId matches no row.
        title.setTextColor(ContextCompat.getColor(context, song.p().equals(playingId) ? R.color.colorAccent : R.color.white));
        ((TextView) view.findViewById(R.id.artist)).setText(song.e());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so a row that moved since binding
                // still plays the song it shows now.
                playSongAt(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
