package app.music.list;

import android.view.View;

public final class DelegateClickListener implements View.OnClickListener {
    public final DetailFragment target;

    public DelegateClickListener(DetailFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.reload();
    }
}
