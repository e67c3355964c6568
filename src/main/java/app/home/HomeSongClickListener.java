/*
 * Opens an OnlineSongFragment for one card item, reaching the router through the adapter's owner
 * fragment and activity.
 */
package app.home;

import android.view.View;

import app.music.list.OnlineSongFragment;
import com.welvimex.musicmp3.bean.HomeModel;

public class HomeSongClickListener implements View.OnClickListener {
    public final HomeCardAdapter adapter;
    public final HomeModel.HomeDataModel model;

    public HomeSongClickListener(HomeCardAdapter HomeCardAdapter, HomeModel.HomeDataModel dataModel) {
        this.adapter = HomeCardAdapter;
        this.model = dataModel;
    }

    @Override
    public void onClick(View v) {
        // The fragment is built from the model's id and name captured when the card was bound.
        adapter.owner.fragment.activity.getRouter()
                .getNavigator().navigate(
                        OnlineSongFragment.newInstance(model.id, model.name));
    }
}
