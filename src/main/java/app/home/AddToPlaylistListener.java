package app.home;

import android.os.Bundle;
import android.view.View;

import app.media.SongGroup;

public final class AddToPlaylistListener implements View.OnClickListener {
    public final HomeFragment.PlaylistSection.PlaylistAdapter owner;
    public final SongGroup playlist;

    public AddToPlaylistListener(HomeFragment.PlaylistSection.PlaylistAdapter owner, SongGroup playlist) {
        this.owner = owner;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(View v) {
        HomeFragment fragment = owner.section.fragment;
        PlaylistDetailFragment detail = new PlaylistDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", playlist.artist);
        bundle.putString("id", playlist.title);
        detail.setArguments(bundle);
        fragment.activity.getRouter().getNavigator().show(detail);
    }
}
