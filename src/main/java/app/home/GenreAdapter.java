/*
 * Fills each card of the grid from a GenreCard, cover and title, with the base class supplying the
 * holders and the gener_detail_item layout.
 */
package app.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.musicgo.musicplayer.musictube.smart.R;

import java.util.List;

import adapter.base.ViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.lyric.GenreSection;
import app.media.MusicHelper;

// Genre/playlist cards of PlaylistFragment3's grid; a tap opens the card's songs.
public class GenreAdapter extends BaseRecyclerAdapter<GenreSection.GenreCard> {
    public GenreAdapter(Context context, List<GenreSection.GenreCard> cards) {
        super(context, R.layout.gener_detail_item, cards);
    }

    @Override
    public void convert(ViewHolder holder, GenreSection.GenreCard card, int position) {
        MusicHelper.loadImage(card.coverUrl, (ImageView) holder.getView(R.id.cover), R.drawable.default_cover);
        ((TextView) holder.getView(R.id.title)).setText(card.title);
        // A new LinkClickListener per bind carries this adapter and the bound card, so a reused
        // row opens the card it now shows.
        holder.itemView.setOnClickListener(new LinkClickListener(this, card));
    }
}
