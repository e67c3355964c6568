/*
 * Binds songs to rows and starts playback on a tap: convert tags each row with its song, and one
 * shared listener looks that song up in data and hands the whole list and its index to
 * PlayerManager.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;

import java.util.List;

import adapter.base.ViewHolder;
import app.media.MusicHelper;
import player.PlayerManager;

// Song rows (cover, title, artist); the playing song's title in the accent colour; a tap plays the list from it.
public class SongListAdapter extends BaseRecyclerAdapter<SongInfo> {
    public String playingKey;
    public View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // indexOf finds the first equal song, so with duplicates the first copy is played; a
            // song not in data gives -1.
            PlayerManager.getInstance().playMusic(data, data.indexOf(v.getTag()));
        }
    };

    public SongListAdapter(Context context, int layoutId, List<SongInfo> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, SongInfo song, int position) {
        MusicHelper.loadImage(song.o(), (ImageView) holder.getView(R.id.cover_iv), R.drawable.default_cover);
        TextView title = holder.getView(R.id.tv_title);
        title.setText(song.q());
        title.setTextColor(ContextCompat.getColor(context, song.p().equals(playingKey) ? R.color.colorAccent : R.color.body_color));
        ((TextView) holder.getView(R.id.tv_artist)).setText(song.e());
        // The tag is what the shared listener reads to find the tapped song.
        holder.itemView.setTag(song);
        holder.itemView.setOnClickListener(onItemClickListener);
    }
}
