/*
 * Click handler that opens the detail screen for one SongGroup. It puts the group's artist under
 * "name" and its title under "id" in a Bundle, then hands a new PlaylistDetailFragment to the
 * navigator of the adapter's hosting activity.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.media.SongGroup;
import k.c.a.e_2;

public final class AddToPlaylistListener implements View.OnClickListener {
    public final BaseRecyclerAdapter owner;
    public final SongGroup playlist;

    public AddToPlaylistListener(BaseRecyclerAdapter owner, SongGroup playlist) {
        this.owner = owner;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's context must be an e_2 instance, or this cast throws ClassCastException.
        e_2 activity = (e_2) owner.context;
        PlaylistDetailFragment detail = new PlaylistDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", playlist.artist);
        bundle.putString("id", playlist.title);
        detail.setArguments(bundle);
        activity.getRouter().getNavigator().navigate(detail);
    }
}
