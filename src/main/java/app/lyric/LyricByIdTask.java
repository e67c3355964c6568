/*
 * Loads lyric text in the background with LyricsLoader.fetchLyric, then, on the result callback,
 * either fills an LrcView or shows the search tips view. Both views are held by WeakReference, so
 * a pending task does not keep a closed screen's views from being collected. Subclasses change
 * only doInBackground.
 */
package app.lyric;

import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;

import me.wcy.lrcview.LrcView;
import tasks.AsyncLoadTask;

// Fetches a song's lyric by its lyric id and shows it in the LrcView; without one the search tips show.
public class LyricByIdTask extends AsyncLoadTask<String> {
    /**
     * Here this field holds a lyric id; LyricByNameTask passes a song name through the same field.
     */
    public final String key;
    public final WeakReference<LrcView> lrcView;
    public final WeakReference<View> searchTips;

    public LyricByIdTask(String key, WeakReference<LrcView> lrcView, WeakReference<View> searchTips) {
        this.key = key;
        this.lrcView = lrcView;
        this.searchTips = searchTips;
    }

    @Override
    public String doInBackground() throws InterruptedException {
        return LyricsLoader.fetchLyric(key);
    }

    @Override
    public void onPostExecute(String lyric) {
        LrcView view = lrcView.get();
        View tips = searchTips.get();
        // If the LrcView has been collected, its screen is gone and nothing is shown. A missing
        // tips view on its own is tolerated.
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(lyric)) {
            view.setLabel("");
            if (tips != null) tips.setVisibility(View.VISIBLE);
        } else {
            view.loadLrc(lyric, null);
            if (tips != null) tips.setVisibility(View.GONE);
        }
    }
}
