/*
 * Binds each HomeModel.HomeDataModel in the list to a home card showing its cover, its name and
 * the names of up to three of its songs. Clicking anywhere on a card hands the item to
 * HomeSongClickListener, which reaches the activity's router through this adapter's owner field.
 */
package app.home;

import android.content.Context;
import android.widget.TextView;

import app.media.MusicHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.bean.HomeModel;
import app.adapter.BaseRecyclerAdapter;
import adapter.base.ViewHolder;

import java.util.List;

public class HomeCardAdapter extends BaseRecyclerAdapter {

    public final HomeFragment2.HomeCardOwner owner;

    public HomeCardAdapter(HomeFragment2.HomeCardOwner owner, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.owner = owner;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object item, int position) {
        // Every item must be a HomeDataModel; any other type throws ClassCastException here.
        final HomeModel.HomeDataModel model = (HomeModel.HomeDataModel) item;

        RoundedImageView ivCover = viewHolder.getView(R.id.cover);
        MusicHelper.loadImage(model.thumbnails, ivCover, R.drawable.default_cover);

        TextView view = viewHolder.getView(R.id.name);
        view.setText(model.name);
        // Each song row is set only when the list has that many entries, so a list of two fills
        // song1 and song2 and leaves song3 unchanged; a null list sets none.
        if (model.songInfoList != null) {
            if (model.songInfoList.size() >= 1) {
                ((TextView) viewHolder.getView(R.id.song1)).setText(
                        model.songInfoList.get(0).name);
            }
            if (model.songInfoList.size() >= 2) {
                ((TextView) viewHolder.getView(R.id.song2)).setText(
                        model.songInfoList.get(1).name);
            }
            if (model.songInfoList.size() >= 3) {
                ((TextView) viewHolder.getView(R.id.song3)).setText(
                        model.songInfoList.get(2).name);
            }
        }
        // A new listener is built on every bind, so it always carries the model for the current
        // position.
        viewHolder.itemView.setOnClickListener(new HomeSongClickListener(this, model));
    }

    @Override
    public int getItemCount() {
        // Any Throwable from the base count is printed and the adapter then reports zero items
        // instead of failing.
        try {
            return super.getItemCount();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }
}
