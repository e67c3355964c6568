/*
 * Drives the search page across fresh app starts. Submitted terms become history rows read back
 * through the content resolver, keystrokes queue suggestion requests on BackgroundTask's serial
 * handler, and a submission fills one result list, or seven tabs with the online flag. The last
 * tests put songs into a failed result list and check what a tap plays and, with the local flag,
 * what the download sheet does.
 */
package app.playlist.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.AppRun;
import com.welvimex.musicmp3.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.ads.AppUtils;
import app.db.HistoryTable;
import app.lyric.LyricsSettings;
import app.playlist.dialog.DownloadDialog;
import tasks.BackgroundTask;

/** The search tab (issue 9): history, suggestions, results, a tapped result and the download/play sheet. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Taps search in the bottom navigation, lets the main looper settle, and returns pager page 1.
     */
    static SearchFragment openSearch(MainActivity activity) {
        activity.findViewById(R.id.nav_search).performClick();
        AppRun.idle();
        return AppRun.page(activity, 1);
    }

    /**
     * Sets the text first, then fires the keyboard's search action.
     */
    static void submit(SearchFragment search, String term) {
        search.searchEditText.setText(term);
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Waits until the serial background queue (the history writes) has run what it was given. */
    static void drainQueue() throws InterruptedException {
        // The handler's single thread runs posts in order, so once this countdown runs, every
        // earlier post has run; await blocks the test thread until then.
        CountDownLatch done = new CountDownLatch(1);
        BackgroundTask.getDefaultHandler().post(done::countDown);
        done.await();
    }

    static SongInfo song(String title) {
        SongInfo song = new SongInfo();
        song.H(title);
        song.I(title);
        song.J("/sdcard/Music/" + title + ".mp3");
        return song;
    }

    private List<String> history() {
        List<String> names = new ArrayList<>();
        // Sorted by time descending, so the newest term comes first.
        try (Cursor cursor = resolver.query(HistoryTable.contentUri, null, null, null, "time desc")) {
            while (cursor.moveToNext()) names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        }
        return names;
    }

    private List<String> shown(SearchFragment search) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < search.historyItems.size(); i++) names.add(search.historyItems.get(i).value);
        return names;
    }

    @Test
    public void submittedTermsAreKeptNewestFirstAndCanBeDeletedSearchedAgainAndCleared() throws Exception {
        SearchFragment search = openSearch(AppRun.start());
        // The repeated "rain" moves to the front instead of adding a row, and the empty term is
        // not stored, leaving ["rain", "sun"].
        for (String term : new String[]{"rain", "sun", "rain", ""}) {
            submit(search, term);
            drainQueue();
            // Keeps the stored times of successive terms apart, so their order is defined.
            Thread.sleep(3);
        }
        assertEquals(List.of("rain", "sun"), history());
        assertEquals("rain", search.suggestionFragment.keyword);

        SearchFragment again = openSearch(AppRun.start());
        AppRun.until(() -> again.historyItems.size() == 2);
        assertEquals(List.of("rain", "sun"), shown(again));
        // Two terms plus one extra row, which later opens a clear-all dialog.
        assertEquals(3, again.historyRecycler.getAdapter().getItemCount());
        // Deleting removes the term from the list at once but from the table only later, hence the
        // wait.
        AppRun.item(again.historyRecycler, 0).findViewById(R.id.delete_iv).performClick();
        assertEquals(List.of("sun"), shown(again));
        AppRun.until(() -> history().equals(List.of("sun")));

        // Tapping a term puts it in the box and searches: history is hidden and results show with
        // that keyword.
        AppRun.item(again.historyRecycler, 0).performClick();
        assertEquals("sun", again.searchEditText.getText().toString());
        assertEquals(View.GONE, again.historyRecycler.getVisibility());
        assertEquals(View.VISIBLE, again.searchContainer.getVisibility());
        assertEquals("sun", again.suggestionFragment.keyword);

        SearchFragment third = openSearch(AppRun.start());
        AppRun.until(() -> third.historyItems.size() == 1);
        // With one term, position 1 is the extra row; confirming its dialog empties and hides the
        // list and clears the table.
        AppRun.item(third.historyRecycler, 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertTrue(third.historyItems.isEmpty());
        assertEquals(View.GONE, third.historyRecycler.getVisibility());
        AppRun.until(() -> history().isEmpty());
    }

    @Test
    public void eachKeystrokeDropsTheWaitingSuggestionRequestAndAFailedOneLeavesTheList() throws Exception {
        SearchFragment search = openSearch(AppRun.start());
        Handler queue = BackgroundTask.getDefaultHandler();
        // Blocks the serial queue with a runnable waiting on this latch, so the requests posted by
        // typing stay queued and can be inspected.
        CountDownLatch busy = new CountDownLatch(1);
        queue.post(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        search.searchEditText.setText("ra");
        Runnable first = search.pendingSearch;
        // Typing again removes the waiting request and posts a new one, held in pendingSearch.
        search.searchEditText.setText("rai");
        assertFalse(queue.hasCallbacks(first));
        assertTrue(queue.hasCallbacks(search.pendingSearch));
        // Releasing the latch lets the newest request run; it fails, so the suggestion list shows
        // with no cursor and history stays hidden.
        busy.countDown();
        drainQueue();
        AppRun.idle();
        assertEquals(View.VISIBLE, search.suggestionList.getVisibility());
        assertEquals(View.GONE, search.historyRecycler.getVisibility());
        assertNull(search.suggestionAdapter.getCursor());
    }

    @Test
    public void withTheFlagsOffOneResultListLoadsThenShowsItsEmptyView() {
        SearchFragment search = openSearch(AppRun.start());
        submit(search, "rain");
        SearchListFragment results = search.suggestionFragment;
        // With the flags off, a single FilteredSongLoader holds the results; it shows progress,
        // then "Nothing found".
        assertTrue(results instanceof FilteredSongLoader);
        assertEquals(View.VISIBLE, search.searchContainer.getVisibility());
        assertEquals(View.VISIBLE, results.loadingView.progressBar.getVisibility());
        AppRun.until(() -> results.loadingView.errorText.getVisibility() == View.VISIBLE);
        assertEquals("Nothing found", results.loadingView.errorText.getText().toString());
    }

    @Test
    public void withTheFlagsOnEachResultTabLoadsWhenShownAndTheLastTabIsRemembered() {
        LyricsSettings.setUseOnlineLyric(true);
        // Built with an ActivityController rather than AppRun.start, so the test can destroy this
        // activity.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        SearchFragment search = openSearch(app.get());
        assertEquals(7, search.tabLayout.getTabCount());
        submit(search, "rain");
        for (int i = 0; i < 7; i++) {
            search.tabLayout.getTabAt(i).select();
            AppRun.idle();
            SearchListFragment tab = search.pagerAdapter.fragments.get(i);
            assertEquals("rain", tab.keyword);
            AppRun.until(() -> tab.loadingView.errorText.getVisibility() == View.VISIBLE);
        }
        // Tab 3 is saved when the activity goes away and restored on the next start.
        search.tabLayout.getTabAt(3).select();
        app.pause().stop().destroy();
        assertEquals(3, openSearch(AppRun.start()).viewPager.getCurrentItem());
    }

    /** The result list of a search for "rain" once its back-end has failed, then holding the given songs. */
    static SearchListFragment resultsHolding(ArrayList<SongInfo> list) {
        SearchFragment search = openSearch(AppRun.start());
        submit(search, "rain");
        // No pager adapter means the flags are off and the single result list is used; otherwise
        // tab 0 is used.
        SearchListFragment results = search.pagerAdapter == null ? search.suggestionFragment : search.pagerAdapter.fragments.get(0);
        AppRun.until(() -> results.loadingView.errorText.getVisibility() == View.VISIBLE);
        results.songs.addAll(list);
        results.adapter.notifyDataSetChanged();
        return results;
    }

    @Test
    public void aTappedResultPlaysTheListFromIt() {
        ArrayList<SongInfo> list = new ArrayList<>(List.of(song("a"), song("b"), song("c")));
        SearchListFragment results = resultsHolding(list);
        AppRun.item(results.recyclerView, 1).performClick();
        // e_2.d().m() must equal the whole result list, and e_2.d().o() must come to be the tapped
        // song, item 1.
        assertEquals(list, f.p.b.e_2.d().m());
        AppRun.until(() -> f.p.b.e_2.d().o() == list.get(1));

    }

    @Test
    public void withTheLocalFlagATappedResultOpensTheSheetThatPlaysAndDownloadsAfterThePermission() {
        // With the local flag, a tap opens a DownloadDialog for the song instead of playing it at
        // once.
        LyricsSettings.setUseLocalLyric(true);
        SongInfo found = song("d");
        // The three songs differ in their M values, and the sheet's download button takes a
        // different path for each.
        found.M("VxAnBQALFkoHICkJDQA=");
        SongInfo video = song("v");
        video.M("msv_ysmic_musdic");
        ArrayList<SongInfo> list = new ArrayList<>(List.of(song("a"), found, video));
        SearchListFragment results = resultsHolding(list);
        AppRun.item(results.recyclerView, 0).performClick();
        assertSame(list.get(0), ((DownloadDialog) ShadowDialog.getLatestDialog()).songInfo);
        // Play from the sheet plays the whole list from the tapped song.
        ShadowDialog.getLatestDialog().findViewById(R.id.play_viewgroup).performClick();
        assertEquals(list, f.p.b.e_2.d().m());
        AppRun.until(() -> f.p.b.e_2.d().o() == list.get(0));

        AppRun.item(results.recyclerView, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_viewgroup).performClick();
        // Without the permission, download only shows the permission tip toast.
        assertEquals(results.getString(R.string.downmusic_permission_tips), ShadowToast.getTextOfLatestToast());

        // Requests the permission through AppUtils, then grants whatever that request asked for.
        AppUtils.requestPrimaryPermission(results.getActivity(), 101);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                shadowOf(results.getActivity()).getLastRequestedPermission().requestedPermissions);
        AppRun.item(results.recyclerView, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_viewgroup).performClick();
        // With the permission granted, downloading song "d" ends in the song_url_faild toast.
        AppRun.until(() -> results.getString(R.string.song_url_faild).equals(ShadowToast.getTextOfLatestToast()));

        AppRun.item(results.recyclerView, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_viewgroup).performClick();
        // Song "v" instead opens a picker that names the song and has a stand_quality option.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("v", ((TextView) picker.findViewById(R.id.song_name_tv)).getText().toString());
        assertTrue(picker.findViewById(R.id.stand_quality) != null);
    }
}
