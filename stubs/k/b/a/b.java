// Replacement for LrcView's loadLrc task: a Runnable that loads the given LRC text into the view.
package k.b.a;

import me.wcy.lrcview.LrcView;

public class b implements Runnable {
    private final LrcView view;
    private final String mainLrc;
    private final String secondLrc;

    public b(LrcView view, String mainLrc, String secondLrc) {
        this.view = view;
        this.mainLrc = mainLrc;
        this.secondLrc = secondLrc;
    }

    @Override
    public void run() {
        view.loadLrc(mainLrc, secondLrc);
    }
}
