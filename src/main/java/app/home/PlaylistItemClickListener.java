/*
 * Click handler for a HomeTileAdapter row. It reaches HomeFragment2 through the adapter's host and
 * navigates to a DetailFragment built from the row's id, thumbnail and name.
 */
package app.home;

import android.view.View;

import com.welvimex.musicmp3.bean.HomeModel;

import app.music.list.DetailFragment;

public class PlaylistItemClickListener implements View.OnClickListener {
    public final HomeTileAdapter adapter;
    public final HomeModel.HomeDataModel model;

    public PlaylistItemClickListener(HomeTileAdapter adapter, HomeModel.HomeDataModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        HomeFragment2 owner = adapter.host.fragment;
        DetailFragment fragment = DetailFragment.newInstance(model.id, model.thumbnails, model.name);
        owner.activity.getRouter().getNavigator().navigate(fragment);
    }
}
