package app.home;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;

import java.util.ArrayList;

import tasks.BackgroundTask;

// All downloaded songs sorted by name (the home's "more" on its local songs); a tap plays the list from it.
public class PlaylistOptionsDialog extends PlaylistDetailFragment {
    /**
     * This is the same list object as songs, since the superclass fields are set first. Whatever
     * fills songs also shows under this name.
     */
    public ArrayList<SongInfo> items = songs;

    @Override
    public String title() {
        return getString(R.string.local_text);
    }

    @Override
    public void load() {
        // Unlike the base class, no loading view is shown. PlaylistSortTask fills the list.
        BackgroundTask.execute(new PlaylistSortTask(this));
    }
}
