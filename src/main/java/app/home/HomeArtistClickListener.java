/*
 * Opens an AlbumListFragment for a clicked home artist item through the router of the activity
 * reached via the owner's fragment.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import app.music.list.AlbumListFragment;
import com.welvimex.musicmp3.bean.HomeModel;

public final class HomeArtistClickListener implements View.OnClickListener {
    public final HomeFragment2.HomeArtistOwner owner;
    public final HomeModel home;

    public HomeArtistClickListener(final HomeFragment2.HomeArtistOwner owner, final HomeModel artist) {
        this.owner = owner;
        this.home = artist;
    }

    @Override
    public final void onClick(final View v) {
        AlbumListFragment fragment = new AlbumListFragment();
        Bundle bundle = new Bundle();
        // The item's id is the only argument, under the key "id"; the fragment must read that key
        // to know what to load.
        bundle.putString("id", home.id);
        fragment.setArguments(bundle);
        owner.fragment.activity.getRouter().getNavigator().navigate(fragment);
    }
}
