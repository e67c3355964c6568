package app.music.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import app.lyric.SongFetcher;
import app.media.MusicHelper;
import adapter.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import n.e.a.a.j_2;
import support.CoverRequests;

import java.util.ArrayList;

public class PlaylistSongFragment extends BaseListFragment {

    public static final String TAG = PlaylistSongFragment.class.getSimpleName();
    public j_2 cursor = null;
    public String playlistId;

    @Override
    public int getLayoutId() {
        return R.layout.song_list_item;
    }

    @Override
    public ArrayList<SongInfo> fetchItems() {
        try {
            Pair<j_2, ArrayList<SongInfo>> pair = SongFetcher.searchSongs(playlistId, cursor);
            if (pair != null) {
                cursor = pair.first;
                String message = "music playlist cursor: " + cursor;
                return pair.second;
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        final SongInfo song = (SongInfo) item;
        if (TextUtils.isEmpty(song.o())) {
            ((RequestBuilder) ((RequestBuilder) CoverRequests.create(song, Glide.with(App.instance), R.drawable.default_cover))
                    .fallback(R.drawable.default_cover)).into((ImageView) holder.getView(R.id.cover_iv));
        } else {
            MusicHelper.loadImage(song.o(), (ImageView) holder.getView(R.id.cover_iv), R.drawable.default_cover);
        }
        ((TextView) holder.getView(R.id.tv_title)).setText(song.q());
        ((TextView) holder.getView(R.id.tv_artist)).setText(song.e());
        holder.itemView.setOnClickListener(new PlaylistSongClickListener(PlaylistSongFragment.this, song));
        holder.getView(R.id.menu_tv).setVisibility(View.VISIBLE);
        holder.getView(R.id.menu_tv).setOnClickListener(new PlaylistSongMenuClickListener(PlaylistSongFragment.this, song));
    }

    @Override
    public boolean hasMorePages() {
        return cursor != null;
    }

    @Override
    public void setupViews(View v, Bundle savedInstanceState) {
        final String name = getArguments().getString("name");
        setToolbarTitle(name);
        playlistId = getArguments().getString("id");
    }
}
