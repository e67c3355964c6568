/*
 * Opens the offline home's genre row, follows a card to its song list and a hand-built card with
 * an address to its playlist. It checks that each load ends in the "Nothing found" state, whether
 * it fails or gets no songs, and that the toolbar leads back.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.AppRun;
import com.welvimex.musicmp3.ui.widget.LoadingEmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.adapter.BaseRecyclerAdapter;
import app.lyric.GenreSection;

/** The genre song lists the offline home opens (issue 10): by name (PlaylistFragment) and by address (PlaylistFragment2). */
@RunWith(RobolectricTestRunner.class)
public class GenreListsTest {
    /** The "Genres" row's cards on the offline home (the flags off). */
    static HomeFragment home;

    /**
     * Starts the app, keeps its home fragment in the static field for the test, and returns the
     * card row inside home section 1.
     */
    static RecyclerView genreCards() {
        home = AppRun.home(AppRun.start());
        return AppRun.row(AppRun.section(home.recyclerView, 1));
    }

    /**
     * Waits for the error text, then requires the loading view visible with its progress bar gone.
     */
    static void assertNothingFound(LoadingEmptyView view) {
        AppRun.until(() -> view.errorText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, view.progressBar.getVisibility());
        assertEquals("Nothing found", view.errorText.getText().toString());
    }

    @Test
    public void aGenreCardOpensItsSongsWhichFailToNothingFoundAndTheToolbarGoesBack() {
        RecyclerView cards = genreCards();
        AppRun.item(cards, 0).performClick();
        PlaylistFragment songs = (PlaylistFragment) AppRun.top(home);
        assertEquals(GenreSection.genres.get(0).name, songs.playlistName);
        assertNothingFound(songs.loadingView);

        // Hands the loader an empty result directly; the view must stay in the same state.
        new SongListLoader(songs).onPostExecute(new ArrayList<SongInfo>());
        assertNothingFound(songs.loadingView);
        AppRun.back((Toolbar) songs.getView().findViewById(R.id.toolbar));
        assertTrue(AppRun.top(home) instanceof MainFragment);
    }

    @Test
    public void aCardWithAnAddressOpensThatPlaylistWhichFailsToNothingFoundAlsoForAnEmptyPage() {
        RecyclerView cards = genreCards();
        GenreSection.GenreCard card = new GenreSection.GenreCard();
        card.name = "Road";
        // A loopback address on port 1, which the test relies on to fail.
        card.url = "http://127.0.0.1:1/list";
        // The listener is driven directly with the built card rather than with a card from the
        // row.
        new LinkClickListener((BaseRecyclerAdapter) cards.getAdapter(), card).onClick(cards);
        PlaylistFragment2 playlist = (PlaylistFragment2) AppRun.top(home);
        assertEquals(card.url, playlist.url);
        assertNothingFound(playlist.loadingView);

        new PlaylistLoader2(playlist).onPostExecute(new ArrayList<SongInfo>());
        assertNothingFound(playlist.loadingView);
    }
}
