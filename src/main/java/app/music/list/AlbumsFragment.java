package app.music.list;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import app.lyric.SongFetcher;
import app.media.MusicHelper;
import app.model.HomeSection;
import adapter.base.ViewHolder;
import n.e.a.a.j_2;

import java.util.ArrayList;

public class AlbumsFragment extends BaseListFragment {

    public static final String TAG = AlbumsFragment.class.getSimpleName();
    public j_2 cursor = null;
    public String listId;

    @Override
    public int getLayoutId() {
        return R.layout.song_list_item;
    }

    @Override
    public ArrayList<HomeSection> fetchItems() {
        try {
            Pair<j_2, ArrayList<HomeSection>> pair = SongFetcher.searchAlbums(listId, cursor);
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
        final HomeSection album = (HomeSection) item;
        MusicHelper.loadImage(album.image, (ImageView) holder.getView(R.id.cover_iv), R.drawable.default_cover);
        ((TextView) holder.getView(R.id.tv_title)).setText(album.title);
        ((TextView) holder.getView(R.id.tv_artist)).setText(String.format(App.instance.getString(R.string.num_song_text), String.valueOf(album.total)));
        holder.itemView.setOnClickListener(new AlbumOpenClickListener(AlbumsFragment.this, album));
        holder.getView(R.id.menu_tv).setVisibility(View.GONE);
    }

    @Override
    public boolean hasMorePages() {
        return cursor != null;
    }

    @Override
    public void setupViews(View v, Bundle savedInstanceState) {
        appBar.setVisibility(View.GONE);
        getArguments().getString("id");
        listId = getArguments().getString("name");
    }
}
