/*
 * Opens a create-playlist dialog when a view is clicked. It puts the app's package name in the
 * dialog's arguments under "name" and shows the dialog from the home fragment reached through the
 * stored delegate.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.welvimex.musicmp3.App;

import app.playlist.dialog.CreatePlaylistDialog;

public final class CreatePlaylistClickListener implements View.OnClickListener {
    public final HomeFragment.PlaylistDelegate playlistDelegate;

    public CreatePlaylistClickListener(HomeFragment.PlaylistDelegate playlistDelegate) {
        this.playlistDelegate = playlistDelegate;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.PlaylistDelegate playlistDelegate = this.playlistDelegate;
        Context context = App.instance;
        CreatePlaylistDialog dialog = new CreatePlaylistDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", context.getPackageName());
        // Arguments must be attached before show, while the fragment is not yet added.
        dialog.setArguments(bundle);
        // The child fragment manager ties the dialog's lifecycle to the home fragment.
        dialog.show(playlistDelegate.homeFragment.getChildFragmentManager(), "CREATE_PLAYLIST");
    }
}
