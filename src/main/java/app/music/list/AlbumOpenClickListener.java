package app.music.list;

import android.os.Bundle;
import android.view.View;

import app.model.HomeSection;
import navigation.FragmentNavigator;

public class AlbumOpenClickListener implements View.OnClickListener {

    public final AlbumsFragment owner;
    public final HomeSection album;

    public AlbumOpenClickListener(AlbumsFragment owner, HomeSection item) {
        this.owner = owner;
        this.album = item;
    }

    @Override
    public void onClick(View v) {
        final FragmentNavigator navigator = owner.activity.getRouter().getNavigator();
        SongListFragment fragment = new SongListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", album.id);
        bundle.putString("name", album.title);
        fragment.setArguments(bundle);
        navigator.navigate(fragment);
    }
}
