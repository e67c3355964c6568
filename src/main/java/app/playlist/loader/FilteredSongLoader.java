/*
 * Supplies pages of song search results as a pair of a first-page flag and a song list. It first
 * tries SongSearch2; when that returns null it falls back to SongFetcher, whose static cursor
 * drives paging and hasNextPage. Results from the first source lose any entry whose q() or e()
 * text contains one of three decoded terms, and are always flagged as a first page. Any exception
 * is printed and the call returns null.
 */
package app.playlist.loader;

import android.util.Pair;

import app.StringDecoder;
import app.lyric.SongFetcher;
import app.lyric.SongSearch2;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class FilteredSongLoader extends SearchListFragment {
    @Override
    public void resetPaging() {
        // Clearing the shared static cursor makes the next fallback fetch start over and flag
        // itself as a first page.
        SongFetcher.cursor = null;
    }

    @Override
    public boolean hasNextPage() {
        return SongFetcher.cursor != null;
    }

    @Override
    public android.util.Pair<Boolean, ArrayList<SongInfo>> fetchPage() {
        try {
            ArrayList arrayList = SongSearch2.searchSongs(this.keyword);
            if (arrayList == null) {
                boolean firstPage;
                // The cursor is checked before searchSongList is called, so the flag reflects the
                // state the request started from.
                if (SongFetcher.cursor == null) {
                    firstPage = true;
                } else {
                    firstPage = false;
                }
                ArrayList searchSongList = SongFetcher.searchSongList(this.keyword);
                if (firstPage) {
                    return new Pair<>(Boolean.TRUE, searchSongList);
                }
                return new Pair<>(Boolean.FALSE, searchSongList);
            }
            // drop songs whose q() or e() text contains one of the filter terms
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SongInfo songInfo = (SongInfo) it.next();
                // Both fields are lowercased before matching; a null field throws here, and the
                // catch then returns null for the whole page.
                if (songInfo.q().toLowerCase().contains(StringDecoder.decode("QhYgHQ==")) || songInfo.e().toLowerCase().contains(StringDecoder.decode("QhYgHQ==")) || songInfo.q().toLowerCase().contains(StringDecoder.decode("VwY7")) || songInfo.e().toLowerCase().contains(StringDecoder.decode("VwY7")) || songInfo.q().toLowerCase().contains(StringDecoder.decode("Rgo3FQw=")) || songInfo.e().toLowerCase().contains(StringDecoder.decode("Rgo3FQw="))) {
                    it.remove();
                }
            }
            return new Pair<>(Boolean.TRUE, arrayList);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
