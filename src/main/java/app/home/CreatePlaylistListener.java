/*
 * Click handler that shows a CreatePlaylistDialog with only the application's package name under
 * "name". Unlike the path in PlaylistPickerDialog, no song is attached.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.welvimex.musicmp3.App;

import app.playlist.dialog.CreatePlaylistDialog;

public final class CreatePlaylistListener implements View.OnClickListener {
    public final HomeFragment.PlaylistDelegate section;

    public CreatePlaylistListener(HomeFragment.PlaylistDelegate section) {
        this.section = section;
    }

    @Override
    public final void onClick(View v) {
        Context context = App.instance;
        CreatePlaylistDialog dialog = new CreatePlaylistDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", context.getPackageName());
        dialog.setArguments(bundle);
        // The home fragment's child fragment manager is used, so the dialog belongs to that
        // fragment rather than to the activity.
        dialog.show(section.homeFragment.getChildFragmentManager(), "CREATE_PLAYLIST");
    }
}
