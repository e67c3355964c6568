package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.AppRun;
import com.welvimex.musicmp3.ui.MainActivity;
import com.welvimex.musicmp3.ui.widget.LoadingEmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import app.adapter.BaseRecyclerAdapter;
import app.lyric.GenreSection;
import app.music.list.ListScreensTest;

/** The genre song lists the offline home opens (issue 10): by name (PlaylistFragment) and by address (PlaylistFragment2). */
@RunWith(RobolectricTestRunner.class)
public class GenreListsTest {
    /** The "Genres" row's cards on the offline home (the flags off). */
    static HomeFragment home;

    static RecyclerView genreCards() {
        MainActivity activity = AppRun.start();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        home = (HomeFragment) ((MainFragment.MainPagerAdapter) pager.getAdapter()).getItem(0);
        AppRun.until(() -> home.items.size() > 1);
        home.recyclerView.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup row = (ViewGroup) home.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        return row.findViewById(R.id.recycler_view);
    }

    static void assertNothingFound(LoadingEmptyView view) {
        AppRun.until(() -> view.errorText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, view.progressBar.getVisibility());
        assertEquals("Nothing found", view.errorText.getText().toString());
    }

    @Test
    public void aGenreCardOpensItsSongsWhichFailToNothingFoundAndTheToolbarGoesBack() {
        RecyclerView cards = genreCards();
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlaylistFragment songs = (PlaylistFragment) OnlineHomeTest.top(home);
        assertEquals(GenreSection.genres.get(0).name, songs.playlistName);
        assertNothingFound(songs.loadingView);

        new SongListLoader(songs).onPostExecute(new ArrayList<SongInfo>());
        assertNothingFound(songs.loadingView);
        ListScreensTest.back((Toolbar) songs.getView().findViewById(R.id.toolbar));
        assertTrue(OnlineHomeTest.top(home) instanceof MainFragment);
    }

    @Test
    public void aCardWithAnAddressOpensThatPlaylistWhichFailsToNothingFoundAlsoForAnEmptyPage() {
        RecyclerView cards = genreCards();
        GenreSection.GenreCard card = new GenreSection.GenreCard();
        card.name = "Road";
        card.url = "http://127.0.0.1:1/list";
        new LinkClickListener((BaseRecyclerAdapter) cards.getAdapter(), card).onClick(cards);
        PlaylistFragment2 playlist = (PlaylistFragment2) OnlineHomeTest.top(home);
        assertEquals(card.url, playlist.url);
        assertNothingFound(playlist.loadingView);

        new PlaylistLoader2(playlist).onPostExecute(new ArrayList<SongInfo>());
        assertNothingFound(playlist.loadingView);
    }
}
