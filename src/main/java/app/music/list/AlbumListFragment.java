package app.music.list;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import app.lyric.HomeRepository;
import app.media.MusicHelper;
import app.model.HomeSection;
import adapter.base.ViewHolder;

import java.util.ArrayList;

public class AlbumListFragment extends BaseGridFragment {
    public int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.album_item_layout;
    }

    @Override
    public ArrayList<HomeSection> loadItems() {
        Pair<Integer, ArrayList<HomeSection>> pair = HomeRepository.loadRankPage(20, this.page);
        if (pair != null) {
            this.page = pair.first;
            return pair.second;
        } else {
            return null;
        }
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        HomeSection model = (HomeSection) item;
        TextView tittle_tv_ss = (TextView) holder.getView(R.id.title_tv_ss);
        ImageView song_cover_tv = (ImageView) holder.getView(R.id.song_cover_tv);
        MusicHelper.loadImage(model.image, song_cover_tv, R.drawable.default_cover);
        tittle_tv_ss.setText(model.title);
        holder.itemView.setOnClickListener(new AlbumItemClickListener(this, model));
    }

    @Override
    public boolean hasMorePages() {
        return this.page > 0;
    }

    @Override
    public void initViews(View v, Bundle savedInstanceState) {
        getArguments().getString("id");
        setToolbarTitle(App.instance.getString(R.string.playlist));
    }
}
