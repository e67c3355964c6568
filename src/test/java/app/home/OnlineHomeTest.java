/*
 * Starts the app with the online flag on and drives its home page. It covers the sections it falls
 * back to when the feed fails, the playlist screen a card opens, the full list behind "more", and
 * a pull-to-refresh that runs a new loader. ListScreensTest reuses onlineHome.
 */
package app.home;

import static com.welvimex.musicmp3.AppRun.back;
import static com.welvimex.musicmp3.AppRun.card;
import static com.welvimex.musicmp3.AppRun.pullDown;
import static com.welvimex.musicmp3.AppRun.section;
import static com.welvimex.musicmp3.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.lyric.LyricsSettings;
import app.music.list.HomeListFragment;
import app.music.list.PlaylistSongFragment;

/** The online home (issue 10): page 0 with the flags on, its fallback sections, their screens, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class OnlineHomeTest {
    /** The app started with a feature flag on (as App stores it), on its online home once the loader is done. */
    public static HomeFragment2 onlineHome() {
        // Set before the app starts, so the started app already sees it.
        LyricsSettings.setUseOnlineLyric(true);
        HomeFragment2 home = AppRun.page(AppRun.start(), 0);
        AppRun.until(() -> !home.items.isEmpty());
        return home;
    }

    /**
     * Advances the main looper 100 ms per poll until the refresh indicator stops, so delayed
     * main-thread posts get to run.
     */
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
        // The fallback is two sections of types 13 and 14; the second is titled top_playlist and
        // holds 12 cards.
        assertEquals(2, home.items.size());
        assertEquals(13, home.items.get(0).type);
        assertEquals(14, home.items.get(1).type);
        View second = section(home.recyclerView, 1);
        assertEquals(home.getString(R.string.top_playlist), ((TextView) second.findViewById(R.id.title)).getText().toString());
        assertEquals(12, AppRun.row(second).getAdapter().getItemCount());

        card(section(home.recyclerView, 0), 0).performClick();
        PlaylistSongFragment songs = (PlaylistSongFragment) top(home);
        // The opened screen's playlistId is the url of the card's item.
        assertEquals(home.items.get(0).list.get(0).url, songs.playlistId);
        // The load fails, so the screen ends on its empty view with the progress view gone.
        AppRun.until(() -> songs.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, songs.progressView.getVisibility());
        back(songs.toolbar);
        assertTrue(top(home) instanceof MainFragment);

        // Pulling down must replace the loader with a new instance, and the new refresh again ends
        // with two sections.
        HomeDataLoader first = home.loader;
        pullDown(home.state);
        assertNotSame(first, home.loader);
        untilRefreshed(home);
        assertEquals(2, home.items.size());
    }

    @Test
    public void moreShowsTheWholeHandedListAndATapOpensThatPlaylist() {
        HomeFragment2 home = onlineHome();
        section(home.recyclerView, 1).findViewById(R.id.more).performClick();
        HomeListFragment all = (HomeListFragment) top(home);
        AppRun.until(() -> all.items.size() == 12);
        assertEquals(View.GONE, all.progressView.getVisibility());
        assertEquals(View.GONE, all.emptyView.getVisibility());
        RecyclerView grid = all.recyclerView;
        // Lets the grid lay out; before that, findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        // The first grid item shows the first name in section 1's list, and tapping it opens that
        // item's url as playlistId.
        assertEquals(home.items.get(1).list.get(0).name, ((TextView) first.findViewById(R.id.title_tv_ss)).getText().toString());
        first.performClick();
        PlaylistSongFragment songs = (PlaylistSongFragment) top(home);
        assertEquals(home.items.get(1).list.get(0).url, songs.playlistId);
    }
}
