/*
 * Builds all seven search tabs when the adapter is made, one SearchListFragment per back-end
 * class, and serves them by position. Tab i pairs SOURCES[i] with TITLES[i], so the two arrays
 * must keep the same length and order.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import java.util.ArrayList;

import app.playlist.loader.AlbumSearchFragment;
import app.playlist.loader.ArtistSearchFragment;
import app.playlist.loader.PagedSongLoader;
import app.playlist.loader.RemoteFilteredSongLoader;
import app.playlist.loader.RemoteSongLoader;
import app.playlist.loader.SearchListFragment;
import app.playlist.loader.SongSearchFragment;
import app.playlist.loader.SongSearchTask;

// One result tab per search back-end, titled s1..s7.
public class SearchPagerAdapter extends FragmentPagerAdapter {
    public static final Class[] SOURCES = {SongSearchTask.class, RemoteSongLoader.class, AlbumSearchFragment.class,
            PagedSongLoader.class, SongSearchFragment.class, ArtistSearchFragment.class, RemoteFilteredSongLoader.class};
    public static final int[] TITLES = {R.string.s1, R.string.s2, R.string.s3, R.string.s4, R.string.s5, R.string.s6, R.string.s7};
    public ArrayList<SearchListFragment> fragments = new ArrayList<>();

    public SearchPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        // createFragment gets each class in turn, so the tab order follows SOURCES.
        for (Class cls : SOURCES) {
            fragments.add(SearchListFragment.createFragment(cls));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragments built, which matches SOURCES.length.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return App.instance.getString(TITLES[position]);
    }
}
