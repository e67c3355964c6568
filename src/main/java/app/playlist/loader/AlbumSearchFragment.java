package app.playlist.loader;

import android.util.Pair;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;

import app.lyric.SongSearchClient;

public class AlbumSearchFragment extends SearchListFragment {

    public int offset = 0;
    public boolean hasNext = false;

    @Override
    public void resetPaging() {
        offset = 0;
        hasNext = false;
    }

    @Override
    public boolean hasNextPage() {
        return hasNext;
    }

    @Override
    public Pair<Boolean, ArrayList<SongInfo>> fetchPage() {
        try {
            ArrayList<SongInfo> songInfoList = SongSearchClient.fetchSongList(keyword, offset);

            boolean first = offset == 0;
            // a full page of 50 items means more may follow
            if (songInfoList != null && songInfoList.size() == 50) {
                offset += songInfoList.size();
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
