/*
 * Hands the online home's loader made-up sections, then follows their cards and "more" buttons
 * into list, artist, detail and album screens, checking titles, ids, empty states and back
 * navigation. The last test feeds song pages straight into a list task to check its single
 * house-ad header and that a tapped song starts MusicEQActivity with the list.
 */
package app.music.list;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.AppRun;
import com.welvimex.musicmp3.bean.HomeModel;
import com.welvimex.musicmp3.ui.MusicEQActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.recommend.RecommendAds;
import app.ads.model.AppInfo;
import app.home.HomeDataLoader;
import app.home.HomeFragment2;
import app.home.MainFragment;
import app.model.HomeSection;

import static app.home.OnlineHomeTest.onlineHome;
import static com.welvimex.musicmp3.AppRun.back;
import static com.welvimex.musicmp3.AppRun.card;
import static com.welvimex.musicmp3.AppRun.item;
import static com.welvimex.musicmp3.AppRun.section;
import static com.welvimex.musicmp3.AppRun.top;

/** The list and detail screens the online home opens (issue 10), from sections its loader hands the home. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * RecommendAds.ads is static, so a house ad one test adds must not carry into the next.
     */
    @After
    public void noHouseAds() {
        RecommendAds.ads.clear();
    }

    /**
     * Each item's id is its name in lower case and the section is named "type " plus its type; the
     * toolbar titles below are checked against both.
     */
    static HomeModel model(int type, String... names) {
        HomeModel model = new HomeModel();
        model.type = type;
        model.name = "type " + type;
        model.list = new ArrayList<>();
        for (String name : names) {
            HomeModel.HomeDataModel item = new HomeModel.HomeDataModel();
            item.id = name.toLowerCase();
            item.name = name;
            model.list.add(item);
        }
        return model;
    }

    /** The online home once its loader has delivered these sections (as a reachable feed would give them). */
    static HomeFragment2 homeWith(HomeModel... sections) {
        HomeFragment2 home = onlineHome();
        // Calls onPostExecute directly, so these sections replace whatever the real loader
        // delivered.
        new HomeDataLoader(home).onPostExecute(new ArrayList<>(List.of(sections)));
        return home;
    }

    static void assertEmptyAfterLoading(BaseListFragment list) {
        AppRun.until(() -> list.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.progressView.getVisibility());
    }

    @Test
    public void eachCardAndMoreOpensItsListThatLoadsToItsEmptyViewAndTheToolbarGoesBack() {
        HomeFragment2 home = homeWith(model(2, "Hits"), model(12, "Chill"), model(3, "Road"), model(6, "Party"));
        // The loop skips row 2 (type 3), so its null entry is never read; that card opens a
        // DetailFragment instead, as the artists test shows.
        String[] names = {"Hits", "Chill", null, "Party"};
        for (int row : new int[]{0, 1, 3}) {
            card(section(home.recyclerView, row), 0).performClick();
            OnlineSongFragment songs = (OnlineSongFragment) top(home);
            // For types 2, 12 and 6, a card opens an OnlineSongFragment titled with the card's
            // name, whose songId is the item's id, for example "chill".
            assertEquals(names[row], songs.toolbar.getTitle());
            assertEquals(names[row].toLowerCase(), songs.songId);
            assertEmptyAfterLoading(songs);
            back(songs.toolbar);
            assertTrue(top(home) instanceof MainFragment);
        }

        // "More" on the type 3 section opens a SongListFragment2 titled with the section name,
        // "type 3".
        section(home.recyclerView, 2).findViewById(R.id.more).performClick();
        SongListFragment2 lists = (SongListFragment2) top(home);
        assertEquals("type 3", lists.toolbar.getTitle());
        assertEmptyAfterLoading(lists);
        back(lists.toolbar);

        // "More" on type 6 opens an AlbumListFragment, which also loads to its empty view.
        section(home.recyclerView, 3).findViewById(R.id.more).performClick();
        AlbumListFragment ranks = (AlbumListFragment) top(home);
        AppRun.until(() -> ranks.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ranks.progressView.getVisibility());
        back(ranks.toolbar);
        assertTrue(top(home) instanceof MainFragment);
    }

    @Test
    public void theArtistsListShowsTheHandedNamesByLetterAndADetailOpensWithItsSongAndAlbumTabs() {
        HomeFragment2 home = homeWith(model(3, "Road"), model(15, "Adele", "Beyonce", "Bruno"));
        section(home.recyclerView, 1).findViewById(R.id.more).performClick();
        TopArtistsFragment artists = (TopArtistsFragment) top(home);
        TopArtistsFragment.IndexedItemAdapter adapter = (TopArtistsFragment.IndexedItemAdapter) artists.recyclerView.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // The artist names give sections "A" and "B"; section 1, "B", starts at position 1,
        // Beyonce.
        assertArrayEquals(new Object[]{"A", "B"}, adapter.getSections());
        assertEquals(1, adapter.getPositionForSection(1));
        // Position 2 is Bruno, whose detail has two tabs: songs for that name, then albums.
        item(artists.recyclerView, 2).performClick();
        DetailFragment detail = (DetailFragment) top(home);
        assertEquals("Bruno", detail.itemName);
        assertEquals(2, detail.tabLayout.getTabCount());
        assertEquals(home.getString(R.string.song), detail.tabLayout.getTabAt(0).getText().toString());
        DetailFragment.DetailPagerAdapter tabs = (DetailFragment.DetailPagerAdapter) detail.viewPager.getAdapter();
        assertEquals("Bruno", ((PlaylistSongFragment2) tabs.getItem(0)).playlistName);
        assertEmptyAfterLoading((BaseListFragment) tabs.getItem(0));
        AlbumsFragment albums = (AlbumsFragment) tabs.getItem(1);
        assertEmptyAfterLoading(albums);
        HomeSection album = new HomeSection();
        album.id = "live";
        album.title = "Live";
        // One album handed to the albums tab; tapping it opens a SongListFragment whose listId is
        // "live".
        new ListLoadTask(albums).onPostExecute(new ArrayList<>(List.of(album)));
        item(albums.recyclerView, 0).performClick();
        SongListFragment songs = (SongListFragment) top(home);
        assertEquals("live", songs.listId);
        assertEmptyAfterLoading(songs);
        back(songs.toolbar);
        // Two backs: from the song list to the detail, then from the detail to the artist list.
        back(detail.getView().findViewById(R.id.toolbar));
        assertTrue(top(home) instanceof TopArtistsFragment);

        back(artists.toolbar);
        // A type 3 card also opens a DetailFragment named after the card.
        card(section(home.recyclerView, 0), 0).performClick();
        assertEquals("Road", ((DetailFragment) top(home)).itemName);
    }

    static ArrayList<SongInfo> songs(int count) {
        ArrayList<SongInfo> songs = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            SongInfo song = new SongInfo();
            song.H("s" + i);
            song.I("Song " + i);
            song.J("https://example.org/" + i + ".mp3");
            songs.add(song);
        }
        return songs;
    }

    @Test
    public void aPageOfSongsGetsOneAdRowAndATappedSongOpensTheVideoPlayerWithTheListAndItsMenu() {
        AppInfo house = new AppInfo();
        house.package_name = "org.example.other";
        RecommendAds.ads.add(house);
        HomeFragment2 home = homeWith(model(2, "Hits"));
        card(section(home.recyclerView, 0), 0).performClick();
        OnlineSongFragment list = (OnlineSongFragment) top(home);
        assertEmptyAfterLoading(list);

        // Five songs plus one ad header make six adapter items.
        new ListLoadTask(list).onPostExecute(songs(5));
        assertEquals(1, list.adapter.headers.size());
        assertEquals(6, list.adapter.getItemCount());
        // Marks the next result as a further page: its two songs are appended, giving seven items,
        // and no second header is added.
        list.loading = true;
        new ListLoadTask(list).onPostExecute(songs(2));
        assertEquals(1, list.adapter.headers.size());
        assertEquals(7, list.items.size());

        // The test expects this row to start MusicEQActivity with items.get(1) as "song" and all
        // seven items as "list".
        View row = item(list.recyclerView, 1);
        row.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MusicEQActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(list.items.get(1), started.getParcelableExtra("song"));
        assertEquals(7, started.getParcelableArrayListExtra("list").size());

        row.findViewById(R.id.menu_tv).performClick();
        // The row's menu offers exactly these three actions, in this order.
        assertEquals(List.of("Add to playlist", "Download", "Share"), AppRun.menu());
    }
}
