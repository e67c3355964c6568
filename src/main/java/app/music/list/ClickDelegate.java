package app.music.list;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final TopArtistsFragment target;

    public ClickDelegate(TopArtistsFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.reload();
    }
}
