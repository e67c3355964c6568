package app.music.list;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final BaseListFragment target;

    public ViewClickListener(BaseListFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.reload();
    }
}
