/*
 * Shows a paged list of home sections, fetched 20 at a time from HomeRepository.loadSongListPage.
 * Each row binds a cover image and title, and a click goes to a MediaItemClickListener. The page
 * field carries the cursor that the repository returns, and a cursor of 0 or less makes
 * hasMorePages false, which ends pagination.
 */
package app.music.list;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.musicgo.musicplayer.musictube.smart.R;

import java.util.ArrayList;

import app.lyric.HomeRepository;
import app.media.MusicHelper;
import app.model.HomeSection;
import adapter.base.ViewHolder;

/**
 * 专辑列表页
 */
public class AlbumListFragment2 extends BaseListFragment<HomeSection> {
    /**
     * Sent as the page argument on each fetch and replaced by pair.first from every non-null
     * result. It starts at 0 for the first request.
     */
    public int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.album_item_layout;
    }

    @Override
    public void bindItem(@NonNull ViewHolder holder, HomeSection model, int position) {
        HomeSection item = model;
        TextView tView = (TextView) holder.getView(R.id.title_tv_ss);
        ImageView songCoverIV = (ImageView) holder.getView(R.id.song_cover_tv);
        MusicHelper.loadImage(item.image, songCoverIV, R.drawable.default_cover);
        tView.setText(item.title);
        holder.itemView.setOnClickListener(new MediaItemClickListener(this, item));
    }

    @Override
    public ArrayList<HomeSection> fetchItems() {
        /**
         * 加载专辑数据
         */
        Pair<Integer,ArrayList<HomeSection>> pair = HomeRepository.loadSongListPage(20, page);
        // A null pair leaves page unchanged and returns null, which ListLoadTask handles the same
        // way as an empty batch.
        if (pair != null) {
            page = pair.first;
            return pair.second;
        }
        return null;
    }

    @Override
    public boolean hasMorePages(){
        // For example, a returned cursor of 3 keeps loading more, while 0 stops it.
        return page > 0;
    }

    @Override
    public void setupViews(@NonNull View viewAll, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String id = arguments.getString("id");
        String name = arguments.getString("name");
        setToolbarTitle(name);
    }

}
