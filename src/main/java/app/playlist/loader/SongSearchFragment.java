package app.playlist.loader;

import android.util.Pair;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;

import app.lyric.SongDetailSearch;

public class SongSearchFragment extends SearchListFragment {
    public boolean hasNext = false;
    public int page = 1;

    @Override
    public void resetPaging() {
        page = 1;
        hasNext = false;
    }

    @Override
    public boolean hasNextPage() {
        return hasNext;
    }

    @Override
    public Pair<Boolean, ArrayList<SongInfo>> fetchPage() {
        try {
            ArrayList<SongInfo> songInfoList = SongDetailSearch.searchSongDetails(keyword, page);

            boolean first = page == 1;
            // a full page of 40 items means more may follow
            if (songInfoList != null && songInfoList.size() == 40) {
                page++;
                hasNext = true;

            } else {
                hasNext = false;
            }


            if (first) {
                return new Pair<>(true, songInfoList);
            } else {
                return new Pair<>(false, songInfoList);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }
}
