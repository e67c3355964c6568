/*
 * Opens a SongListFragment2 for a clicked home item through the router of the activity reached via
 * the owner's fragment.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import app.music.list.SongListFragment2;
import com.welvimex.musicmp3.bean.HomeModel;

public final class HomeCardOpenListener implements View.OnClickListener {
    public final HomeFragment2.HomeSongsOwner owner;
    public final HomeModel home;

    public HomeCardOpenListener(final HomeFragment2.HomeSongsOwner owner, final HomeModel home) {
        this.owner = owner;
        this.home = home;
    }

    @Override
    public final void onClick(final View v) {
        SongListFragment2 fragment = new SongListFragment2();
        Bundle bundle = new Bundle();
        // The fragment receives both the item's id under "id" and its display name under "name";
        // both keys must match what SongListFragment2 reads.
        bundle.putString("id", home.id);
        bundle.putString("name", home.name);
        fragment.setArguments(bundle);
        owner.fragment.activity.getRouter().getNavigator().navigate(fragment);
    }
}
