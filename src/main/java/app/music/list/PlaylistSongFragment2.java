/*
 * Lists the songs found for the "name" argument a page at a time; DetailFragment hosts it as its
 * first tab. fetchItems passes that name and the stored cursor to SongFetcher.searchTracks and
 * keeps the returned cursor, and hasMorePages is true while the cursor is non-null. bindItem fills
 * each row and attaches PlaylistEqualizerListener and PlaylistMenuListener.
 */
package app.music.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import app.lyric.SongFetcher;
import app.media.MusicHelper;
import support.CoverRequests;

import java.util.ArrayList;

public class PlaylistSongFragment2 extends BaseListFragment {

    public final static String TAG = PlaylistSongFragment2.class.getSimpleName();
    /**
     * Null before the first fetch and after a fetch that returns no next position.
     */
    public n.e.a.a.j_2 cursor = null;
    public String playlistName;

    @Override
    public void bindItem(adapter.base.ViewHolder holder, Object entry, int position) {
        final SongInfo data = (SongInfo) entry;
        // Same cover rule as ArtistSongFragment: CoverRequests when o() is empty, otherwise
        // MusicHelper.loadImage with o().
        if(TextUtils.isEmpty(data.o())) {
            CoverRequests.create(data, Glide.with(App.instance), R.drawable.default_cover)
                    .fallback(R.drawable.default_cover).into((ImageView) holder.getView(R.id.cover_iv));
        } else {
            MusicHelper.loadImage(data.o(), (ImageView) holder.getView(R.id.cover_iv), R.drawable.default_cover);
        }
        ((TextView) holder.getView(R.id.tv_title)).setText(data.q());
        ((TextView) holder.getView(R.id.tv_artist)).setText(data.e());
        holder.itemView.setOnClickListener(new PlaylistEqualizerListener(this, data));
        holder.getView(R.id.menu_tv).setVisibility(View.VISIBLE);
        holder.getView(R.id.menu_tv).setOnClickListener(new PlaylistMenuListener(this, data));
    }

    @Override
    public int getLayoutId() {
        return R.layout.song_list_item;
    }


    @Override
    public ArrayList<SongInfo> fetchItems() {
        try {
            final Pair<n.e.a.a.j_2, ArrayList<SongInfo>> result = SongFetcher.searchTracks(playlistName, this.cursor);
            // A null result or a thrown error returns null and leaves the cursor as it was.
            if (result != null) {
                this.cursor = result.first;
                String message = "music playlist cursor: " + cursor;
                return result.second;
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        // Hides the inherited app bar; inside DetailFragment, the host's toolbar and tabs sit
        // above this list.
        appBar.setVisibility(View.GONE);
        getArguments().getString("id");
        playlistName = getArguments().getString("name");
    }

    @Override
    public boolean hasMorePages() {
        return this.cursor != null;
    }
}
