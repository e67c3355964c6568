package app.lyric;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;

// A song search back-end and the parts of its song-detail request (SongUrlResolver). Its addresses,
// keys and response format are hidden like its siblings' and not in the first commit: they stay
// empty, so a request to them fails, and the search finds nothing (callers take their error path).
public class SongDetailSearch {
    public static String listUrl = "";
    public static String sortField = "";
    public static String detailKey = "";
    public static String userAgent = "";

    /**
     * This always returns null, never an empty list. Callers must check for null before reading
     * the result.
     */
    public static ArrayList<SongInfo> searchSongDetails(String keyword, int page) {
        return null;
    }
}
