package app.music.list;

import android.view.View;

import app.model.HomeSection;
import navigation.FragmentNavigator;

public class AlbumItemClickListener implements View.OnClickListener {

    public final AlbumListFragment fragment;
    public final HomeSection album;

    public AlbumItemClickListener(AlbumListFragment fragment, HomeSection album) {
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        final FragmentNavigator navigator = fragment.activity.getRouter().getNavigator();
        navigator.navigate(OnlineSongFragment.newInstance(album.id, album.title));
    }
}
