/*
 * Opens a TopArtistsFragment showing a clicked home item's list through the router of the activity
 * reached via the owner's fragment.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import app.music.list.TopArtistsFragment;
import com.welvimex.musicmp3.bean.HomeModel;

public final class HomePlaylistClickListener implements View.OnClickListener {
    public final HomeFragment2.HomePlaylistOwner owner;
    public final HomeModel home;

    public HomePlaylistClickListener(final HomeFragment2.HomePlaylistOwner owner, final HomeModel playlist) {
        this.owner = owner;
        this.home = playlist;
    }

    @Override
    public final void onClick(final View v) {
        TopArtistsFragment fragment = new TopArtistsFragment();
        Bundle bundle = new Bundle();
        // The whole list is passed under the key "data" rather than an id, so the fragment gets
        // the entries themselves.
        bundle.putParcelableArrayList("data", home.list);
        fragment.setArguments(bundle);
        owner.fragment.activity.getRouter().getNavigator().navigate(fragment);
    }
}
