package app.music.list;

import android.view.View;

import com.welvimex.musicmp3.bean.HomeModel;

import navigation.FragmentNavigator;

public final class HomeItemClickListener implements View.OnClickListener {
    public final TopArtistsFragment.IndexedItemAdapter outer;
    public final HomeModel.HomeDataModel model;

    public HomeItemClickListener(TopArtistsFragment.IndexedItemAdapter outer, HomeModel.HomeDataModel model) {
        this.outer = outer;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        final FragmentNavigator navigator = outer.fragment.activity.getRouter().getNavigator();
        navigator.navigate(DetailFragment.newInstance(model.id, model.thumbnails, model.name));
    }
}
