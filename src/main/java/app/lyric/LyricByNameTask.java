package app.lyric;

import android.view.View;

import com.lzx.starrysky.SongInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.wcy.lrcview.LrcView;

// Finds a song's lyric by its name: the first song the lyric search finds for it, then its lyric.
public class LyricByNameTask extends LyricByIdTask {

    public LyricByNameTask(String name, WeakReference<LrcView> lrcView, WeakReference<View> searchTips) {
        // Here key holds the song name, not a lyric id.
        super(name, lrcView, searchTips);
    }

    @Override
    public String doInBackground() throws InterruptedException {
        // Only the first page is asked for. A null or empty result ends with no lyric, so the
        // search tips show.
        ArrayList<SongInfo> songs = LyricsLoader.searchSongs(key, 1);
        if (songs == null || songs.isEmpty()) {
            return null;
        }
        // Only the first match is tried.
        return LyricsLoader.fetchLyric(songs.get(0).p());
    }
}
