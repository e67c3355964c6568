/*
 * RecyclerView adapter for home-feed entries, each shown as a cover and a name in title_tv. A
 * click goes through PlaylistItemClickListener, which opens DetailFragment with the entry's id,
 * thumbnails and name. Every item in the data list must be a HomeModel.HomeDataModel.
 */
package app.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.bean.HomeModel;

import app.adapter.BaseRecyclerAdapter;
import adapter.base.ViewHolder;
import app.media.MusicHelper;

import java.util.List;

public class HomeTileAdapter extends BaseRecyclerAdapter<Object> {
    public final HomeFragment2.HomePlaylistOwner host;

    public HomeTileAdapter(HomeFragment2.HomePlaylistOwner host, Context context, int layoutId, List<Object> datas) {
        super(context, layoutId, datas);
        this.host = host;
    }

    /**
     * Any throwable from the base count is printed and reported as zero items, so the list shows
     * empty instead of crashing.
     */
    @Override
    public int getItemCount() {
        try {
            return super.getItemCount();
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void convert(ViewHolder holder, Object object, int position) {
        HomeModel.HomeDataModel item = (HomeModel.HomeDataModel) object;
        ImageView cover = (RoundedImageView) holder.getView(R.id.cover);

        //按比例换算封面控件高度
        int margin = MusicHelper.dpToPx(16.0F);
        int screenWidth = MusicHelper.getScreenWidth();
        // Uses 16dp margins. Example: with a width of 720px and dpToPx(16.0F) giving 32, the
        // height is (720 - 128) / 3 = 197px after truncation.
        cover.getLayoutParams().height = (int) ((screenWidth - margin * 4) / 3f);

        MusicHelper.loadImage(item.thumbnails, cover, R.drawable.default_cover);

        TextView name = holder.getView(R.id.title_tv);
        name.setText(item.name);
        holder.itemView.setOnClickListener(new PlaylistItemClickListener(this, item));
    }
}
