/*
 * Loads local songs through AppUtils.queryLocalSongs on a background thread. Back on the main
 * thread, it sorts them with SongNameComparator and replaces the dialog's items, then refreshes
 * its list.
 */
package app.home;

import app.media.MusicHelper;
import tasks.AsyncLoadTask;

import com.lzx.starrysky.SongInfo;

import java.util.Collections;
import java.util.List;

public class PlaylistSortTask extends AsyncLoadTask {

    public final PlaylistOptionsDialog fragment;

    public PlaylistSortTask(PlaylistOptionsDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object doInBackground() throws InterruptedException {
        return app.ads.AppUtils.queryLocalSongs(com.welvimex.musicmp3.App.instance);
    }

    @Override
    public void onPostExecute(Object result) {
        List<SongInfo> songs = (List<SongInfo>) result;
        // A null result, or a dialog that is no longer added, leaves the current list unchanged.
        if (songs != null && fragment.isAdded()) {
            int size = fragment.recyclerView.getAdapter().getItemCount();
            int size2 = songs.size();
            Collections.sort(songs, new SongNameComparator(this));
            fragment.items.clear();
            fragment.items.addAll(songs);
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
