package app.music.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.bean.HomeModel;

import app.media.MusicHelper;
import adapter.base.ViewHolder;

import java.util.ArrayList;

public class HomeListFragment extends BaseGridFragment {

    public ArrayList<HomeModel.HomeDataModel> items2;

    @Override
    public int getLayoutId() {
        return R.layout.album_item_layout2;
    }

    @Override
    public ArrayList<HomeModel.HomeDataModel> loadItems() {
        return items2;
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        HomeModel.HomeDataModel model = (HomeModel.HomeDataModel) item;
        TextView tittle_tv_ss = (TextView) holder.getView(R.id.title_tv_ss);
        ImageView song_cover_tv = (ImageView) holder.getView(R.id.song_cover_tv);
        MusicHelper.loadImage(model.thumbnails, song_cover_tv, R.drawable.default_cover);
        tittle_tv_ss.setText(model.name);
        holder.itemView.setOnClickListener(new HomeItemOpenListener(this, model));
    }

    @Override
    public boolean hasMorePages() {
        return false;
    }

    @Override
    public void initViews(View v, Bundle savedInstanceState) {
        setToolbarTitle(App.instance.getString(R.string.playlist));
        items2 = getArguments().getParcelableArrayList("data");
    }
}
