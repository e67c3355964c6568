/*
 * Checks the rating screen reached from the home page's drawer. After two seconds of main-thread
 * time all five star points are shown. A click on a star group marks the app as rated and finishes
 * the screen, but only the higher star used here opens the store. close() after each test ends the
 * screens AppRun opened and waits for background tasks, so the next test starts apart.
 */
package com.bralerex.materialdialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ads.Store;
import app.home.BaseDrawerFragment;
import app.lyric.LyricsSettings;

/** Rate us: the rating screen from the drawer, its star animation, and what a rating records and opens. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() throws Exception {
        AppRun.close();
    }

    @Test
    public void rateUsFromDrawerLightsTheStarsAndAGoodRatingOpensTheStore() {
        LyricsSettings.setUseLocalLyric(true); // the drawer offers "rate us" with the flags on
        BaseDrawerFragment home = AppRun.page(AppRun.start(), 0);
        // Checked before the tap, so a later test of the promo icon can tell a rating apart from a
        // fresh start.
        assertNull(home.getToolbar().getMenu().findItem(R.id.action_ad)); // no promo icon before a rating
        AppRun.tapDrawerItem(home, R.id.action_rate_us);

        RatingActivity rating = AppRun.open(RatingActivity.class).get();
        // idleFor moves the paused main looper forward by two seconds, so the stars' delayed steps
        // run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 5; i++) assertEquals(View.VISIBLE, rating.starPoints[i].getVisibility());
        assertFalse(RatingActivity.isRated(app));
        Store.install(app.getPackageName());
        // starGroups is zero-based, so index 3 is the fourth star; this tap leads to the store.
        rating.starGroups[3].performClick();
        assertTrue(Store.opened(app.getPackageName()));
        assertTrue(RatingActivity.isRated(app));
        assertTrue(rating.isFinishing());
    }

    @Test
    public void ratingBelowWhatInitGivesIsRecordedWithoutTheStore() {
        Store.install(app.getPackageName());
        // Built directly rather than through the drawer and AppRun.open, so this test needs
        // nothing from the home page.
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class).setup().get();
        rating.starGroups[2].performClick();
        assertTrue(RatingActivity.isRated(app));
        // Index 2, the third star, records the rating but starts no activity, so the store is not
        // opened.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The close button finishes the screen even after a rating.
        rating.findViewById(R.id.close_iv).performClick();
        assertTrue(rating.isFinishing());
    }
}
