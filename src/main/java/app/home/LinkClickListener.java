/*
 * Handles a click on a genre card by opening a playlist screen through the router of the adapter's
 * context. That context is cast to e_2, so any other context type throws ClassCastException at
 * click time.
 */
package app.home;

import android.text.TextUtils;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.lyric.GenreSection;
import k.c.a.e_2;

public class LinkClickListener implements View.OnClickListener {
    public final BaseRecyclerAdapter owner;
    public final GenreSection.GenreCard item;

    public LinkClickListener(BaseRecyclerAdapter owner, GenreSection.GenreCard item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // cards with a url open PlaylistFragment2 with that url, the others PlaylistFragment by name
        if (!TextUtils.isEmpty(item.url)) {
            ((e_2) owner.context).getRouter().getNavigator()
                    .navigate(
                            PlaylistFragment2.newInstance(item.name, item.url));
        } else {
            ((e_2) owner.context).getRouter().getNavigator()
                    .navigate(
                            PlaylistFragment.newInstance(item.name));
        }
    }
}
