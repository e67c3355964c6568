/*
 * Click handler that opens a HomeListFragment with the clicked HomeModel's list. The list is
 * passed as a parcelable array list under the "data" argument key, and the fragment is opened
 * through the owning fragment's activity navigator.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import com.welvimex.musicmp3.bean.HomeModel;

import java.util.ArrayList;

import app.music.list.HomeListFragment;
import navigation.FragmentNavigator;

public final class HomeModelClickListener implements View.OnClickListener {
    public final HomeFragment2 owner;
    public final HomeModel model;

    @Override
    public final void onClick(View v) {
        FragmentNavigator navigator = owner.activity.getRouter().getNavigator();
        ArrayList<HomeModel.HomeDataModel> songs = model.list;

        HomeListFragment fragment = new HomeListFragment();
        Bundle args = new Bundle();
        // The receiving fragment has to read the list back under the same "data" key.
        args.putParcelableArrayList("data", songs);
        fragment.setArguments(args);
        navigator.navigate(fragment);
    }

    public HomeModelClickListener(HomeFragment2 owner, HomeModel model) {
        this.owner = owner;
        this.model = model;
    }
}
