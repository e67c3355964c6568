/*
 * Click handler that opens an OnlineSongFragment for one HomeSection using its id and title,
 * through the owner fragment's activity router.
 */
package app.music.list;

import android.view.View;

import app.model.HomeSection;

public class MediaItemClickListener implements View.OnClickListener {
    public final AlbumListFragment2 owner;
    public final HomeSection item;

    public MediaItemClickListener(AlbumListFragment2 fragment, HomeSection item) {
        this.owner = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // owner.activity is read at each click, not when the listener is built.
        owner.activity.getRouter().getNavigator().navigate(OnlineSongFragment.newInstance(item.id, item.title));
    }
}
