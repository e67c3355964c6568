package com.bralerex.materialdialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.AppRun;
import com.welvimex.musicmp3.NextScreen;
import com.welvimex.musicmp3.ui.MainActivity;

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

    @Test
    public void rateUsFromDrawerLightsTheStarsAndAGoodRatingOpensTheStore() {
        LyricsSettings.setUseLocalLyric(true); // the drawer offers "rate us" with the flags on
        MainActivity main = AppRun.start();
        ViewPager pager = main.findViewById(R.id.view_pager);
        BaseDrawerFragment home = (BaseDrawerFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertNull(home.getToolbar().getMenu().findItem(R.id.action_ad)); // no promo icon before a rating
        home.navigationView.getMenu().performIdentifierAction(R.id.action_rate_us, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        RatingActivity rating = NextScreen.open(RatingActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 5; i++) assertEquals(View.VISIBLE, rating.starPoints[i].getVisibility());
        assertFalse(RatingActivity.isRated(app));
        Store.install(app.getPackageName());
        rating.starGroups[3].performClick();
        assertTrue(Store.opened(app.getPackageName()));
        assertTrue(RatingActivity.isRated(app));
        assertTrue(rating.isFinishing());
    }

    @Test
    public void ratingBelowWhatInitGivesIsRecordedWithoutTheStore() {
        Store.install(app.getPackageName());
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class).setup().get();
        rating.starGroups[2].performClick();
        assertTrue(RatingActivity.isRated(app));
        assertNull(shadowOf(app).getNextStartedActivity());

        rating.findViewById(R.id.close_iv).performClick();
        assertTrue(rating.isFinishing());
    }
}
