package app.lyric;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;

// A song search back-end and its song-URL address (SongUrlResolver). Its addresses, parameters and
// response keys are hidden like its siblings' and not in the first commit: the addresses stay empty,
// so a request to them fails, and the search finds nothing (callers take their error path).
public class SongSearch {
    public static String songListUrl = "";

    /**
     * This always returns null. Callers must treat null as no results before iterating.
     */
    public static ArrayList<SongInfo> searchSongs(String keyword, int page) {
        return null;
    }
}
