/*
 * Click handler that opens the host SearchFragment's drawer from its start edge.
 */
package app.playlist.loader;

import android.view.View;

import androidx.core.view.GravityCompat;

public final class DrawerOpenListener implements View.OnClickListener {
    public final SearchFragment host;

    public DrawerOpenListener(SearchFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // START follows layout direction: the left edge in left-to-right layouts, the right edge
        // in right-to-left ones.
        host.drawerLayout.openDrawer(GravityCompat.START);
    }
}
