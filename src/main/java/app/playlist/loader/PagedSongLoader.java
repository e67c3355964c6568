/*
 * Loads search results in numbered pages of fifty, starting at page 1. After each load it compares
 * the songs covered so far with the pager's static total to set hasMore and advance the index. On
 * an exception it returns null and leaves the index unchanged.
 */
package app.playlist.loader;

import android.util.Pair;

import app.lyric.SongListPager;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;

public class PagedSongLoader extends SearchListFragment {
    /**
     * Volatile, so a hasNextPage call on another thread sees the value last written by fetchPage.
     */
    public volatile boolean hasMore = false;
    public int pageIndex = 1;

    @Override
    public android.util.Pair<Boolean, ArrayList<SongInfo>> fetchPage()
    {


        ArrayList list = null;
        try {
            int nextPage;
            list = SongListPager.loadSongs(this.pageIndex, this.keyword);

            // Captured before the index is advanced below, so the flag describes the page just
            // loaded.
            boolean isFirstPage = this.pageIndex == 1;
            // each page holds 50 songs
            if ((50 * this.pageIndex) < SongListPager.totalCount) {
                this.hasMore = true;
                nextPage = this.pageIndex + 1;
                this.pageIndex = nextPage;
            } else {
                this.hasMore = false;
            }
            android.util.Pair page = new Pair(isFirstPage,  list);
            return page;
        } catch (Throwable e) {
            try {
                e.getMessage();
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
        }

        return null;
    }
    @Override
    public void resetPaging() {
        // Back to page 1, and hasMore stays false until a fetch proves otherwise.
        this.pageIndex = 1;
        this.hasMore = false;
    }

    @Override
    public boolean hasNextPage() {
        return this.hasMore;
    }
}
