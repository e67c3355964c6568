package app.music.list;

import android.os.Bundle;
import android.view.View;

import com.welvimex.musicmp3.bean.HomeModel;
import navigation.FragmentNavigator;

public class HomeItemOpenListener implements View.OnClickListener {

    public final HomeListFragment adapter;
    public final HomeModel.HomeDataModel model;

    public HomeItemOpenListener(HomeListFragment adapter, HomeModel.HomeDataModel item) {
        this.adapter = adapter;
        this.model = item;
    }

    @Override
    public void onClick(View v) {
        final FragmentNavigator navigator = adapter.activity.getRouter().getNavigator();
        PlaylistSongFragment fragment = new PlaylistSongFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", model.url);
        bundle.putString("name", model.name);
        fragment.setArguments(bundle);
        navigator.navigate(fragment);
    }
}
