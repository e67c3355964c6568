/*
 * Binds the offline home's banner cards: the library base class holds the card list and makes each
 * holder, and onBindView fills its image.
 */
package app.adapter;

import android.content.Context;

import com.musicgo.musicplayer.musictube.smart.R;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import app.lyric.GenreSection;
import app.media.MusicHelper;

// The offline home's banner: one cover image per card.
public class BannerImageAdapter extends com.youth.banner.adapter.BannerImageAdapter<GenreSection.GenreCard> {
    /**
     * The context is not kept; only the cards reach the base class.
     */
    public BannerImageAdapter(Context context, List<GenreSection.GenreCard> cards) {
        super(cards);
    }

    @Override
    public void onBindView(BannerImageHolder holder, GenreSection.GenreCard card, int position, int size) {
        MusicHelper.loadImage(card.coverUrl, holder.imageView, R.drawable.default_cover);
    }
}
