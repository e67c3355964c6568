/*
 * Handles a click by taking the owning delegate's fragment, going through its activity's router
 * and navigator, and opening a new PlaylistOptionsDialog.
 */
package app.home;

import android.view.View;

public final class AddToPlaylistClickListener implements View.OnClickListener {

    public final HomeFragment.LocalSongDelegate owner;

    public AddToPlaylistClickListener(HomeFragment.LocalSongDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int index = HomeFragment.ZERO_INDEX;
        this.owner.fragment.activity.getRouter().getNavigator().navigate(new PlaylistOptionsDialog());
    }
}
