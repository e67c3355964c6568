/*
 * Handles a click on a home list row by opening OnlineSongFragment with the row's HomeDataModel id
 * and name, using the router of the activity reached through the view holder's fragment.
 */
package app.home;

import android.view.View;

import com.welvimex.musicmp3.bean.HomeModel;

import app.music.list.OnlineSongFragment;

public final class HomeItemClickListener implements View.OnClickListener {
    public final HomeFragment2.HomeViewHolder owner;
    public final HomeModel.HomeDataModel data;

    public HomeItemClickListener(HomeFragment2.HomeViewHolder owner, HomeModel.HomeDataModel data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        owner.fragment.activity.getRouter().getNavigator()
                .navigate(
                        OnlineSongFragment.newInstance(data.id, data.name));
    }
}
