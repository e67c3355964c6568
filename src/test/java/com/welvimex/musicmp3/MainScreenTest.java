/*
 * Drives the main activity's tabs, side drawers, home sections, toolbar actions and night mode.
 * AppRun helpers start the activity, reach pages and sections, and wait on frames or conditions.
 * Each test gets a fresh EventBus, so that posts such as EmptyHolder and EmptyState reach only the
 * current screens, and closes the run afterwards. Home data comes from TestStore downloads and
 * playlists created before AppRun.start(). The h1600dp qualifier gives a tall screen, leaving room
 * for the home list's lower sections to be laid out as children the tests can read.
 */
package com.welvimex.musicmp3;

import static com.welvimex.musicmp3.AppRun.card;
import static com.welvimex.musicmp3.AppRun.frames;
import static com.welvimex.musicmp3.AppRun.home;
import static com.welvimex.musicmp3.AppRun.open;
import static com.welvimex.musicmp3.AppRun.page;
import static com.welvimex.musicmp3.AppRun.pullDown;
import static com.welvimex.musicmp3.AppRun.row;
import static com.welvimex.musicmp3.AppRun.section;
import static com.welvimex.musicmp3.AppRun.tapDrawerItem;
import static com.welvimex.musicmp3.AppRun.titles;
import static com.welvimex.musicmp3.AppRun.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerex.materialdialogs.RatingActivity;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.ui.EqualizerActivity;
import com.welvimex.musicmp3.ui.MainActivity;
import com.welvimex.musicmp3.ui.dialog.EmptyActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.home.BaseDrawerFragment;
import app.home.HomeFragment;
import app.home.MainFragment;
import app.home.PlaylistFragment;
import app.home.PlaylistFragment3;
import app.home.PlaylistFragmentBase;
import app.home.PlaylistOptionsDialog;
import app.lyric.LyricsSettings;
import app.playback.EmptyHolder;
import app.playback.EmptyState;
import app.purchase.NoAdsFragment;
import player.PlayerManager;

/** Issue 6 from the start: the main tabs, the side drawer, the offline home, night mode and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MainScreenTest {

    /**
     * The activity's first fragment is the tabbed MainFragment.
     */
    static MainFragment main(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Before
    public void freshEventBus() throws Exception {
        // A new bus per test keeps subscribers from earlier tests' screens from receiving this
        // test's posts.
        TestStore.freshEventBus();
    }

    @After
    public void close() throws Exception {
        AppRun.close();
    }

    @Test
    public void tabsSwitchPagesAndTheLibraryBadgeCountsStartedDownloads() {
        MainActivity activity = AppRun.start();
        MainFragment main = main(activity);
        // downloadCount is static; zeroing it keeps earlier tests' counts out of the badge.
        MainFragment.downloadCount = 0;

        activity.findViewById(R.id.nav_search).performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        activity.findViewById(R.id.nav_home).performClick();
        // Each EmptyHolder post counts as one started download, so two posts give a badge of 2.
        EventBus.getDefault().post(new EmptyHolder());
        EventBus.getDefault().post(new EmptyHolder());
        AppRun.idle();
        assertEquals(2, main.badge.number);

        // Opening the library tab clears the count and removes the badge.
        activity.findViewById(R.id.nav_library).performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(0, MainFragment.downloadCount);
        assertEquals(null, main.badge);
    }

    @Test
    public void drawerOpensFromTheMenuButtonShowsTheVersionAndBackClosesIt() {
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);
        // point_click is unset, so the home has its hint pending.
        assertFalse(App.musicPrefs.getBoolean("point_click", false));
        assertTrue(home.hintPending);

        home.toolbar.getChildAt(home.toolbar.getChildCount() - 1).performClick(); // its navigation (menu) button
        frames(activity);
        assertTrue(home.drawerLayout.isDrawerOpen(home.navigationView));
        // Opening the drawer records point_click, so a later start has no hint pending, as checked
        // after Back.
        assertTrue(App.musicPrefs.getBoolean("point_click", false));
        assertEquals("1.0", ((TextView) home.navigationView.getHeaderView(0).findViewById(R.id.version_tv)).getText().toString());

        // Back closes the open drawer instead of finishing the activity.
        activity.onBackPressed();
        frames(activity);
        assertFalse(home.drawerLayout.isDrawerOpen(home.navigationView));
        assertFalse(activity.isFinishing());
        assertFalse(home(AppRun.start()).hintPending);
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);

        // Share opens a chooser that wraps an ACTION_SEND whose text is the app name followed by
        // the store address for this package.
        tapDrawerItem(home, R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Music Player https://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        tapDrawerItem(home, R.id.action_eq);
        assertEquals(EqualizerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tapDrawerItem(home, R.id.action_sleep_timer);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.time_textview));
        ShadowDialog.getLatestDialog().dismiss();

        tapDrawerItem(home, R.id.action_speed);
        // The speed dialog's seekbar is a RangeSeekBar from the jaygoo widget library.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.seekbar) instanceof com.jaygoo.widget.RangeSeekBar);
        ShadowDialog.getLatestDialog().dismiss();

        tapDrawerItem(home, R.id.action_no_ads);
        assertTrue(top(home) instanceof NoAdsFragment);

        // Exit finishes the activity, so it is tapped last.
        tapDrawerItem(home, R.id.nav_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheFlagsOnTheSearchPagesDrawerOffersRateUsAndTheFirstRunIsNoted() {
        // The custom-lyric flag is turned on before start; with it on, the search page's drawer
        // shows Rate Us.
        LyricsSettings.setUseCustomLyric(true);
        MainActivity activity = AppRun.start();
        activity.findViewById(R.id.nav_search).performClick();
        BaseDrawerFragment search = page(activity, 1);

        search.getView().findViewById(R.id.menu_search).performClick();
        frames(activity);
        assertTrue(search.drawerLayout.isDrawerOpen(search.navigationView));
        assertTrue(search.navigationView.getMenu().findItem(R.id.action_rate_us).isVisible());
        tapDrawerItem(search, R.id.action_rate_us);
        // RatingActivity is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        Intent rating = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
        // Rating also sets is_first_run.
        assertTrue(App.musicPrefs.getBoolean("is_first_run", false));
    }

    @Test
    public void homeShowsExistingDownloadsNewestFirstAndPlaysTheTappedOne() throws Exception {
        // Eight downloads are stored in order, with song 3 the only one built with false as the
        // last argument; the home then leaves song 3 out.
        for (int i = 1; i <= 8; i++) TestStore.download(Songs.local("home" + i, "Song " + i, "", i != 3));
        // Built apart from the stored copy, so the playing song is matched by equals, not by
        // identity.
        SongInfo songs5 = Songs.local("home5", "Song 5", "", true);
        TestStore.playlist("Road");
        TestStore.playlist("Rain");
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);

        RecyclerView songs = row(section(home.recyclerView, 2));
        // Home lists the newest first, 8 down to 2 without song 3: six songs.
        assertEquals(List.of("Song 8", "Song 7", "Song 6", "Song 5", "Song 4", "Song 2"), titles(songs, R.id.title));
        assertEquals("Playlists (2)", ((TextView) section(home.recyclerView, 3).findViewById(R.id.num_tv)).getText().toString());
        assertEquals(List.of("Road", "Rain"), titles(row(section(home.recyclerView, 3)), R.id.title));

        // Child 3 of the row is Song 5 (after 8, 7, 6), and playing it queues all six shown songs.
        songs.getChildAt(3).performClick();
        AppRun.until(() -> songs5.equals(PlayerManager.getInstance().getNowPlayingSong()));
        assertEquals(6, PlayerManager.getInstance().getPlayList().size());

        // More lists every download in stored order, 1 to 8 without song 3, which is seven items
        // with Song 1 first and Song 8 last.
        section(home.recyclerView, 2).findViewById(R.id.more).performClick();
        frames(activity);
        PlaylistOptionsDialog all = (PlaylistOptionsDialog) top(home);
        AppRun.until(() -> all.items.size() == 7);
        assertEquals("Song 1", all.items.get(0).q());
        assertEquals("Song 8", all.items.get(6).q());
    }

    @Test
    public void genreCardsAndMoreOpenTheirScreens() {
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);

        // The first genre card opens a PlaylistFragment named Pop.
        card(section(home.recyclerView, 1), 0).performClick();
        frames(activity);
        assertTrue(top(home) instanceof PlaylistFragment);
        assertEquals("Pop", top(home).getArguments().getString("name"));
        activity.onBackPressed();
        frames(activity);

        section(home.recyclerView, 1).findViewById(R.id.more).performClick();
        frames(activity);
        PlaylistFragment3 grid = (PlaylistFragment3) top(home);
        // More opens a PlaylistFragment3 grid that is not in playlist mode and holds ten genres.
        assertFalse(grid.isPlaylist);
        assertEquals(10, grid.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void emptyHomeHidesItsRowsThenReloadsOnEmptyStateAndOnSwipe() throws Exception {
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);
        // With no downloads or playlists, both rows hide and the header counts 0.
        assertEquals(View.GONE, row(section(home.recyclerView, 2)).getVisibility());
        assertEquals(View.GONE, row(section(home.recyclerView, 3)).getVisibility());
        assertEquals("Playlists (0)", ((TextView) section(home.recyclerView, 3).findViewById(R.id.num_tv)).getText().toString());

        TestStore.download(Songs.local("late", "Late", "", true));
        // EmptyState makes the home reload, which picks up the late download.
        EventBus.getDefault().post(new EmptyState());
        AppRun.until(() -> home.songs.size() == 1);

        TestStore.playlist("Swiped");
        // Pulling to refresh reloads again and finds the new playlist.
        pullDown(home.swipeRefresh);
        AppRun.until(() -> home.playlists.size() == 1);
    }

    @Test
    public void toolbarShareAndDownloadsActions() {
        MainActivity activity = AppRun.start();
        HomeFragment home = home(activity);

        home.toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The toolbar's share text is the bare store address, while the drawer's adds the app name
        // in front.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        // The download action stays hidden until an EmptyHolder post arrives.
        assertFalse(home.toolbar.getMenu().findItem(R.id.action_download).isVisible());
        EventBus.getDefault().post(new EmptyHolder());
        AppRun.idle();
        assertTrue(home.toolbar.getMenu().findItem(R.id.action_download).isVisible());
        home.toolbar.getMenu().performIdentifierAction(R.id.action_download, 0);
        frames(activity);
        // The download action opens a PlaylistFragmentBase page.
        assertTrue(top(home) instanceof PlaylistFragmentBase);
    }

    static boolean night(Activity activity) {
        // Keeps only the night bits of uiMode, which equal UI_MODE_NIGHT_YES only in night mode.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void nightModeComesBackInTheNewModeAndIsRestoredAtTheNextStart() {
        MainActivity activity = AppRun.start();
        assertFalse(night(activity));

        // Toggling night saves night_model and finishes the activity, so that it returns in the
        // new mode.
        home(activity).toolbar.getMenu().performIdentifierAction(R.id.action_night, 0);
        AppRun.idle();
        assertTrue(App.musicPrefs.getBoolean("night_model", false));
        assertTrue(activity.isFinishing());
        // Opening EmptyActivity and then MainActivity brings the main screen back in night
        // configuration with its menu item checked.
        open(EmptyActivity.class);
        ActivityController<MainActivity> again = open(MainActivity.class);
        assertTrue(night(again.get()));
        assertTrue(home(again.get()).toolbar.getMenu().findItem(R.id.action_night).isChecked());
        again.pause().stop().destroy();

        // the next start: a new process, App created from the manifest again
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(App.isNightMode());
    }
}
