package app.music.list;

import android.view.View;

import app.model.HomeSection;
import navigation.FragmentNavigator;

public final class AlbumPlayClickListener implements View.OnClickListener {
    public final SongListFragment2 owner;
    public final HomeSection album;

    public AlbumPlayClickListener(SongListFragment2 owner, HomeSection album) {
        this.owner = owner;
        this.album = album;
    }

    @Override
    public final void onClick(View v) {
        final FragmentNavigator navigator = owner.activity.getRouter().getNavigator();
        navigator.navigate(DetailFragment.newInstance(album.id, album.image, album.title));
    }
}
