/*
 * Click handler for a HomeBannerAdapter row. It reaches HomeFragment2 through the adapter's host
 * and navigates to an OnlineSongFragment built from the row's id and name.
 */
package app.home;

import android.view.View;

import com.welvimex.musicmp3.bean.HomeModel;

import app.music.list.OnlineSongFragment;

public class RecommendItemClickListener implements View.OnClickListener {
    public final HomeBannerAdapter adapter;
    public final HomeModel.HomeDataModel model;

    public RecommendItemClickListener(HomeBannerAdapter adapter, HomeModel.HomeDataModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        HomeFragment2 owner = adapter.host.fragment;
        OnlineSongFragment fragment = OnlineSongFragment.newInstance(model.id, model.name);
        owner.activity.getRouter().getNavigator().navigate(fragment);
    }
}
