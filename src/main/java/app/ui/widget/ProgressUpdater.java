/*
 * Runnable that syncs the view's progress bar with a position and a duration read from
 * f.p.b.e_2.d(), setting the bar's maximum only when it differs from the duration.
 */
package app.ui.widget;

import com.welvimex.musicmp3.ui.widget.BraleRexView;

public final class ProgressUpdater implements Runnable {
    public final BraleRexView view;

    @Override
    public final void run() {
        BraleRexView braleRexView = this.view;
        long currentPosition = f.p.b.e_2.d().x();
        long duration = f.p.b.e_2.d().getDuration();
        if(this.view.progressBar.getMax() != duration)
            this.view.progressBar.setMax((int)duration);
        braleRexView.progressBar.setProgress((int)currentPosition);
    }

    public ProgressUpdater(BraleRexView view) {
        this.view = view;
    }
}
