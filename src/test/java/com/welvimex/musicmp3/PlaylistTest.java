/*
 * Robolectric tests on a 1600dp-tall screen that create, fill, open and delete playlists through
 * the home page and the now-playing menu, and that check the library tab. Data is seeded with
 * TestStore before AppRun.start. Results are read back from the content provider (playlistNames)
 * and AppUtils (songIds), not only from views. A playlist's id is its name's hashCode as a string,
 * which is why expected rows read name=hash, such as Road=<"Road".hashCode()>. Each test swaps in
 * a new EventBus first and closes the app afterwards.
 */
package com.welvimex.musicmp3;

import static com.welvimex.musicmp3.AppRun.card;
import static com.welvimex.musicmp3.AppRun.frames;
import static com.welvimex.musicmp3.AppRun.home;
import static com.welvimex.musicmp3.AppRun.section;
import static com.welvimex.musicmp3.AppRun.titles;
import static com.welvimex.musicmp3.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.MainActivity;
import com.welvimex.musicmp3.ui.MusicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ads.AppUtils;
import app.db.DownloadingTable;
import app.db.PlaylistListsTable;
import app.home.HomeFragment;
import app.home.PlaylistDetailFragment;
import app.home.PlaylistFragmentBase;
import f.a.a.g_2;
import player.PlayerManager;

/** Issue 7 from the start: playlists (create, add a song, open, the menu) and the library page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlaylistTest {

    @Before
    public void freshEventBus() throws Exception {
        // This runs before any test code, so the first EventBus.getDefault() in the test builds a
        // new bus.
        TestStore.freshEventBus();
    }

    @After
    public void close() throws Exception {
        // @After runs even when a test fails, so activities a failing test opened are still
        // closed.
        AppRun.close();
    }

    static List<String> playlistNames() {
        // The query asks for all rows, with no projection, selection or sort. Each row becomes
        // name=id, so one assertion checks both columns in the provider's order.
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(PlaylistListsTable.contentUri, null, null, null, null);
        List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")) + "=" + cursor.getString(cursor.getColumnIndexOrThrow("id")));
        cursor.close();
        return names;
    }

    static List<String> songIds(String playlistId) {
        List<String> ids = new ArrayList<>();
        // Only p() is kept, the value TestStore stores as a row's id, so assertions compare order
        // and membership as plain strings.
        for (SongInfo song : AppUtils.getPlaylistSongs(playlistId)) ids.add(song.p());
        return ids;
    }

    /** Types the name into the create-playlist dialog on screen and taps its create button. */
    static void typeName(String name) {
        // This expects the latest dialog to be the create dialog, of type g_2. With no dialog
        // open, the cast yields null and the next line throws NullPointerException. With a
        // different dialog, the cast throws ClassCastException.
        g_2 dialog = (g_2) ShadowDialog.getLatestDialog();
        dialog.input.setText(name);
        // The positive button submits without any check here, so blank and duplicate names reach
        // the app's own validation.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static void tapPlus(HomeFragment home) {
        // Section 3 of the home list holds the playlists, and its add_playlist button opens the
        // create dialog.
        section(home.recyclerView, 3).findViewById(R.id.add_playlist).performClick();
        // Idling lets the dialog show before typeName reads it.
        AppRun.idle();
    }

    @Test
    public void createAPlaylistFromTheHomePlus() {
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);

        tapPlus(home);
        typeName("Road");
        // The insert and home's reload can finish after the click returns, so the test waits for
        // home's list rather than asserting at once.
        AppRun.until(() -> home.playlists.size() == 1);
        // A playlist created in the UI gets "Road".hashCode() as its id, the same rule
        // TestStore.playlist uses.
        assertEquals(List.of("Road=" + "Road".hashCode()), playlistNames());
        assertEquals("Playlist created", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyNameAndAnExistingNameAreRefused() throws Exception {
        TestStore.playlist("Road");
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);

        tapPlus(home);
        // A name of only spaces is refused silently: the single toast counted below is the
        // duplicate message.
        typeName("   ");
        tapPlus(home);
        typeName("Road");
        AppRun.until(() -> "This playlist already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(List.of("Road=" + "Road".hashCode()), playlistNames());
    }

    @Test
    public void addThePlayingSongToAPlaylistAndToANewOneFromItsMenu() throws Exception {
        SongInfo song = TestStore.download(Songs.local("add1", "Add me", "", true));
        String road = TestStore.playlist("Road");
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);
        // Section 2 lists downloads, and card 0 is the only one. The wait ensures the menu acts on
        // a song that is playing.
        card(section(home.recyclerView, 2), 0).performClick();
        AppRun.until(() -> song.equals(PlayerManager.getInstance().getNowPlayingSong()));
        MusicActivity player = Songs.openNowPlaying(activity).get();

        player.findViewById(R.id.menu_button).performClick();
        AppRun.choose("Add to playlist");
        // The picker lists stored playlists by name, and tapping Road adds the playing song under
        // Road's id.
        AppRun.tapListItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Road");
        assertEquals(List.of("add1"), songIds(road));
        assertEquals("Added to playlist Road", ShadowToast.getTextOfLatestToast());

        player.findViewById(R.id.menu_button).performClick();
        AppRun.choose("Add to playlist");
        // The picker's New playlist entry opens the create dialog that typeName fills. Idling
        // first makes that dialog the latest one.
        AppRun.tapListItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "New playlist");
        AppRun.idle();
        typeName("Fresh");
        AppRun.until(() -> home.playlists.size() == 2);
        // The new playlist's id is again its name's hashCode, so its songs can be looked up
        // without reading the table.
        assertEquals(List.of("add1"), songIds(String.valueOf("Fresh".hashCode())));
        assertEquals("Added to playlist Fresh", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openAPlaylistFromTheHomeAndPlayFromATappedSong() throws Exception {
        SongInfo kept = Songs.local("open1", "Kept", "", true);
        SongInfo gone = Songs.local("open2", "Gone", "", false);
        SongInfo online = Songs.local("open3", "Online", "", false);
        // Online keeps no file but gets a different M value than the local type set by
        // Songs.local, so only Gone should be dropped from the list.
        online.M("online");
        TestStore.playlist("Mix", kept, gone, online);
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);

        card(section(home.recyclerView, 3), 0).performClick();
        // Frames let the fragment transaction and layout run, so top(home) returns the detail
        // page.
        frames(activity);
        PlaylistDetailFragment detail = (PlaylistDetailFragment) top(home);
        AppRun.until(() -> !detail.songs.isEmpty());
        // Songs load asynchronously, and the second frames call lays out their rows before titles
        // reads them.
        frames(activity);
        // The rows show Online before Kept, the reverse of insertion, and Gone is left out.
        assertEquals(List.of("Online", "Kept"), titles(detail.recyclerView, R.id.tv_title));

        // Child 1 is Kept, given the order above. The queue becomes the whole shown list, Online
        // and Kept, not Kept alone.
        detail.recyclerView.getChildAt(1).performClick();
        AppRun.until(() -> kept.equals(PlayerManager.getInstance().getNowPlayingSong()));
        assertEquals(List.of(online, kept), PlayerManager.getInstance().getPlayList());
    }

    @Test
    public void anEmptyPlaylistShowsTheEmptyText() {
        TestStore.playlist("Nothing");
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);

        card(section(home.recyclerView, 3), 0).performClick();
        frames(activity);
        PlaylistDetailFragment detail = (PlaylistDetailFragment) top(home);
        // With no songs, the detail page ends in its loading view's error state.
        AppRun.until(() -> detail.loadingView.errorText.getVisibility() == View.VISIBLE);
        assertEquals("Nothing found", detail.loadingView.errorText.getText().toString());
    }

    @Test
    public void aPlaylistsMenuDeletesItAndItsSongs() throws Exception {
        String road = TestStore.playlist("Road", Songs.local("del1", "One", "", true));
        TestStore.playlist("Rain");
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);

        // Card 0 is Road: deleting it leaves only Rain.
        card(section(home.recyclerView, 3), 0).findViewById(R.id.menu_tv).performClick();
        AppRun.choose("Delete");
        AppRun.until(() -> home.playlists.size() == 1);
        assertEquals(List.of("Rain=" + "Rain".hashCode()), playlistNames());
        // Deleting the playlist also removes its song rows, not only its name.
        assertTrue(songIds(road).isEmpty());
    }

    static PlaylistFragmentBase library(MainActivity activity) {
        activity.findViewById(R.id.nav_library).performClick();
        // nav_library shows pager page 2. The wait on songs means its first load has finished, and
        // frames lays out rows before tests count them.
        PlaylistFragmentBase library = AppRun.page(activity, 2);
        AppRun.until(() -> library.songs != null);
        frames(activity);
        return library;
    }

    @Test
    public void theLibraryListsDownloadsAndPlaylistsAndShufflesThemAll() throws Exception {
        SongInfo running = Songs.local("lib1", "Running", "", true);
        ContentValues values = new ContentValues();
        values.put("id", 7);
        values.put("title", "Running");
        values.put("path", running.r());
        // Running is written only to the Downloading table, with id 7 and its file's value, yet
        // the library still lists it.
        RuntimeEnvironment.getApplication().getContentResolver().insert(DownloadingTable.contentUri, values);
        TestStore.playlist("Road", Songs.local("lib2", "Listed", "", true));
        MainActivity activity = AppRun.start();
        PlaylistFragmentBase library = library(activity);

        RecyclerView list = library.recyclerView;
        // There are two rows in two layouts: the downloading song (tv_title) first, then the
        // playlist (title).
        assertEquals(2, list.getChildCount());
        assertEquals("Running", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Road", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, library.emptyView.getVisibility());
        library.toolbar.getMenu().performIdentifierAction(R.id.action_shuffle, 0);
        // Shuffle queues songs from both sources: Running and Listed, two in all.
        AppRun.until(() -> PlayerManager.getInstance().getPlayList().size() == 2);
    }

    @Test
    public void anEmptyLibraryShowsItsEmptyViewAndNoShuffleAndAnEmptyPlaylistShufflesNothing() {
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);
        PlaylistFragmentBase library = library(activity);

        assertEquals(View.VISIBLE, library.emptyView.getVisibility());
        // With nothing to list, shuffle is hidden.
        assertFalse(library.toolbar.getMenu().findItem(R.id.action_shuffle).isVisible());

        tapPlus(home);
        typeName("Empty Crate");
        // An empty playlist is enough to give the library a row and show shuffle.
        AppRun.until(() -> library.toolbar.getMenu().findItem(R.id.action_shuffle).isVisible());
        SongInfo playing = PlayerManager.getInstance().getNowPlayingSong();
        // The queue is copied so the comparison does not read the live list after shuffle has run.
        List<SongInfo> queue = new ArrayList<>(PlayerManager.getInstance().getPlayList());
        library.toolbar.getMenu().performIdentifierAction(R.id.action_shuffle, 0);
        AppRun.idle();
        assertSame(playing, PlayerManager.getInstance().getNowPlayingSong());
        // Shuffling when the only playlist is empty changes nothing: the same song object and an
        // equal queue.
        assertEquals(queue, PlayerManager.getInstance().getPlayList());
    }
}
