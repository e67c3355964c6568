/*
 * Shows a paged list of recommended home sections, fetched 25 at a time from
 * HomeRepository.loadRecommendPage. Each row binds a cover and title, and a click goes to an
 * AlbumPlayClickListener. The page field holds the returned cursor, and a cursor of 0 or less ends
 * pagination.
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
 * 歌曲列表页
 */
public class SongListFragment2 extends BaseListFragment<HomeSection> {
    /**
     * Sent on each fetch and replaced by pair.first from every non-null result.
     */
    public int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.arite_list_item;
    }

    @Override
    public void bindItem(@NonNull ViewHolder holder, HomeSection model, int position) {
        HomeSection item = model;
        MusicHelper.loadImage(item.image, (ImageView) holder.getView(R.id.cover_iv), R.drawable.default_cover);
        ((TextView)holder.getView(R.id.tv_title)).setText(item.title);
        holder.itemView.setOnClickListener(new AlbumPlayClickListener(this, item));
    }

    @Override
    public ArrayList<HomeSection> fetchItems() {
        Pair<Integer,ArrayList<HomeSection>> pair = HomeRepository.loadRecommendPage(25, page);
        // A null pair returns null without changing page, and the caller treats that as an empty
        // result.
        if (pair != null) {
            page = pair.first;
            return pair.second;
        }
        return null;
    }

    @Override
    public boolean hasMorePages(){
        // A returned cursor of 5 keeps paging, while 0 stops it.
        return page > 0;
    }

    @Override
    public void setupViews(@NonNull View viewAll, Bundle savedInstanceState) {
        // Only the name argument is read here; it becomes the toolbar title.
        Bundle arguments = getArguments();
        String name = arguments.getString("name");
        setToolbarTitle(name);
    }

}
