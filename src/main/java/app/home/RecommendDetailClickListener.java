/*
 * Click handler for a HomeStripAdapter row. It reaches HomeFragment2 through the adapter's host,
 * puts the row's data into a Bundle, and navigates to a new PlaylistSongFragment.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import com.welvimex.musicmp3.bean.HomeModel;

import app.music.list.PlaylistSongFragment;

public class RecommendDetailClickListener implements View.OnClickListener {
    public final HomeStripAdapter adapter;
    public final HomeModel.HomeDataModel model;

    public RecommendDetailClickListener(HomeStripAdapter adapter, HomeModel.HomeDataModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        HomeFragment2 owner = adapter.host.fragment;
        PlaylistSongFragment fragment = new PlaylistSongFragment();
        Bundle bundle = new Bundle();
        // The "id" key carries the model's url, not its id field.
        bundle.putString("id", model.url);
        bundle.putString("name", model.name);
        fragment.setArguments(bundle);
        owner.activity.getRouter().getNavigator().navigate(fragment);
    }
}
