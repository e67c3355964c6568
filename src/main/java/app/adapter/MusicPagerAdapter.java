package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import app.home.LyricFragment;
import app.home.PlayerFragment;

/**
 * Serves the now-playing screen's two pages, the player and the lyrics, each made once with the
 * adapter and titled from the matching entry of titles.
 */
public class MusicPagerAdapter extends FragmentPagerAdapter {
    public final Fragment[] pages = {new PlayerFragment(), new LyricFragment()};
    /**
     * Parallel to pages: index i holds the title string of page i.
     */
    public final int[] titles = {R.string.song, R.string.lyric_text};

    public MusicPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public int getPageCount() {
        return pages.length;
    }

    /**
     * Returns the same instance getItem hands the pager.
     */
    public Fragment getPageFragment(int position) {
        return pages[position];
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return App.instance.getString(titles[position]);
    }
}
