package app.music.list;

import android.view.View;

public final class AlbumFragmentClickListener implements View.OnClickListener {
    public final BaseGridFragment fragment;

    public AlbumFragmentClickListener(BaseGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.reload();
    }
}
