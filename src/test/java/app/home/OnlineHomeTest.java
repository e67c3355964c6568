package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.AppRun;
import com.welvimex.musicmp3.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.lyric.LyricsSettings;
import app.music.list.HomeListFragment;
import app.music.list.PlaylistSongFragment;

/** The online home (issue 10): page 0 with the flags on, its fallback sections, their screens, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class OnlineHomeTest {
    /** The app started with a feature flag on (as App stores it), on its online home once the loader is done. */
    public static HomeFragment2 onlineHome() {
        LyricsSettings.setUseOnlineLyric(true);
        MainActivity activity = AppRun.start();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        HomeFragment2 home = (HomeFragment2) ((MainFragment.MainPagerAdapter) pager.getAdapter()).getItem(0);
        AppRun.until(() -> !home.items.isEmpty());
        return home;
    }

    public static Fragment top(Fragment any) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<Fragment> fragments = any.requireActivity().getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Row `row` of the home list: its title, "more" and cards. */
    public static ViewGroup section(HomeFragment2 home, int row) {
        home.recyclerView.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (ViewGroup) home.recyclerView.findViewHolderForAdapterPosition(row).itemView;
    }

    public static View card(ViewGroup section, int position) {
        RecyclerView cards = section.findViewById(R.id.recycler_view);
        AppRun.idle();
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a pull on the list fires once the spinner has come down: the layout's refresh listener. */
    static void pullDown(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static void untilRefreshed(HomeFragment2 home) {
        AppRun.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !home.state.isRefreshing();
        });
    }

    @Test
    public void theFailedFeedGivesWayToTheHeldPlaylistsWhoseCardsOpenTheirSongsAndTheHomeRefreshesOnAPull() throws Exception {
        HomeFragment2 home = onlineHome();
        untilRefreshed(home);
        assertEquals(2, home.items.size());
        assertEquals(13, home.items.get(0).type);
        assertEquals(14, home.items.get(1).type);
        ViewGroup second = section(home, 1);
        assertEquals(home.getString(R.string.top_playlist), ((TextView) second.findViewById(R.id.title)).getText().toString());
        assertEquals(12, ((RecyclerView) second.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        card(section(home, 0), 0).performClick();
        PlaylistSongFragment songs = (PlaylistSongFragment) top(home);
        assertEquals(home.items.get(0).list.get(0).url, songs.playlistId);
        AppRun.until(() -> songs.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, songs.progressView.getVisibility());
        app.music.list.ListScreensTest.back(songs.toolbar);
        assertTrue(top(home) instanceof MainFragment);

        HomeDataLoader first = home.loader;
        pullDown(home.state);
        assertNotSame(first, home.loader);
        untilRefreshed(home);
        assertEquals(2, home.items.size());
    }

    @Test
    public void moreShowsTheWholeHandedListAndATapOpensThatPlaylist() {
        HomeFragment2 home = onlineHome();
        section(home, 1).findViewById(R.id.more).performClick();
        HomeListFragment all = (HomeListFragment) top(home);
        AppRun.until(() -> all.items.size() == 12);
        assertEquals(View.GONE, all.progressView.getVisibility());
        assertEquals(View.GONE, all.emptyView.getVisibility());
        RecyclerView grid = all.recyclerView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(home.items.get(1).list.get(0).name, ((TextView) first.findViewById(R.id.title_tv_ss)).getText().toString());
        first.performClick();
        PlaylistSongFragment songs = (PlaylistSongFragment) top(home);
        assertEquals(home.items.get(1).list.get(0).url, songs.playlistId);
    }
}
