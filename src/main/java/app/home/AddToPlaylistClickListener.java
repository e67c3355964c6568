package app.home;

import android.view.View;

public final class AddToPlaylistClickListener implements View.OnClickListener {

    public final PlaylistFragmentHolder.LocalSongDelegate owner;

    public AddToPlaylistClickListener(PlaylistFragmentHolder.LocalSongDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int index = PlaylistFragmentHolder.PAGE_INDEX;
        this.owner.fragment.activity.getFragmentHost().getTopFragment().start(new PlaylistOptionsDialog());
    }
}
