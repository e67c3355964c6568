/*
 * Checks that the app opens on its main screen with three bottom tabs. Its ViewPager's adapter
 * must give home, search and the playlist base page in that order, with page 0 selected and its
 * home fragment already resumed.
 */
package com.welvimex.musicmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.musicgo.musicplayer.musictube.smart.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.welvimex.musicmp3.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import app.home.MainFragment;
import app.home.PlaylistFragmentBase;
import app.playlist.loader.SearchFragment;

/** The start: the app opens on its main screen, the three tabs with the offline home first. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void opensMainScreenWithThreeTabsAndOfflineHome() {
        MainActivity activity = AppRun.start();

        BottomNavigationViewEx tabs = activity.findViewById(R.id.bottom_view);
        assertEquals(3, tabs.getMenu().size());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        MainFragment.MainPagerAdapter pages = (MainFragment.MainPagerAdapter) pager.getAdapter();
        assertEquals(0, pager.getCurrentItem());
        // A newly built fragment would not be resumed, so this also checks that getItem(0) returns
        // the instance the pager shows.
        Fragment home = pages.getItem(0);
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isResumed());
        assertTrue(pages.getItem(1) instanceof SearchFragment);
        assertTrue(pages.getItem(2) instanceof PlaylistFragmentBase);
    }
}
