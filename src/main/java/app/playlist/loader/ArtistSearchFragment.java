package app.playlist.loader;

import android.util.Pair;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;

import app.lyric.SongSearch;

public class ArtistSearchFragment extends SearchListFragment {

    public int page = 1;
    public boolean hasNext = false;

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
            ArrayList<SongInfo> songInfoList = SongSearch.searchSongs(keyword, page);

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
