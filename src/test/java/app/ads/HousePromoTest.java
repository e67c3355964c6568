package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralerex.materialdialogs.RatingActivity;
import com.bralerex.musicdialogs.MusicFlashDialogActivity;
import com.bralerex.musicdialogs.MusicSpeedDialogActivity;
import com.bralerex.musicdialogs.SmallAppInstall;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.AppRun;
import com.welvimex.musicmp3.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.recommend.RecommendAds;
import app.ads.cache.CacheStore;
import app.ads.model.AppInfo;
import app.ads.model.RecommendationList;
import app.db.PlaylistListsTable;
import app.home.HomeFragment2;
import app.home.PlaylistFragmentBase;
import app.lyric.LyricsSettings;

/** House promos: the home's gift icon (flash card / native-ad dialog), the floating promo, the ad rows. */
@RunWith(RobolectricTestRunner.class)
public class HousePromoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The app, the cached promo list and the picker entries are static. Clearing them stops one
     * test from leaking into the next.
     */
    @After
    public void forgetPromoList() throws Exception {
        AppRun.close();
        CacheStore.get(app).remove(AdCache.CACHE_KEY);
        AdManager.getInstance().picker.entries.clear();
    }

    /**
     * The package name is put into the title, so a test can read back which app is shown. Weight
     * is the last argument.
     */
    private static AppInfo promo(String packageName, int weight) {
        return new AppInfo("", "Tuner " + packageName, "Tunes guitars", packageName, "", "", weight);
    }

    /** The flags on (as App keeps them) and a rating given earlier: the home (online page) shows the gift icon. */
    private static View giftIcon() {
        LyricsSettings.setUseLocalLyric(true);
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class).setup().get();
        rating.starGroups[0].performClick();
        HomeFragment2 home = AppRun.page(AppRun.start(), 0);
        return home.toolbar.getMenu().findItem(R.id.action_ad).getActionView();
    }

    @Test
    public void giftWithNoPromoListFetchesItFailsAndClosesOnBack() {
        // Reset before the click, so a count of exactly 1 marks the fetch as done.
        AdCache.failureCount = 0;
        giftIcon().performClick();
        MusicFlashDialogActivity flash = AppRun.open(MusicFlashDialogActivity.class).get();
        AppRun.until(() -> AdCache.failureCount == 1);
        AppRun.idle();

        // With nothing to show, the card stays hidden, yet Back still closes the dialog.
        assertEquals(View.GONE, flash.cardView.getVisibility());
        flash.onBackPressed();
        assertTrue(flash.isFinishing());
    }

    @Test
    public void giftShowsPickedAppWhoseButtonOpensStoreThenAdDialogOnceNothingFits() {
        RecommendationList list = new RecommendationList();
        list.list = new ArrayList<>(List.of(promo("com.example.tuner", 100), promo("com.example.metronome", 100)));
        CacheStore.get(app).put(AdCache.CACHE_KEY, list, 259200);
        // The refresh runs now, so both cached apps are ready before the home starts.
        new CacheRefreshTask().run();
        View gift = giftIcon();
        // the floating promo of the start took one of the two apps

        gift.performClick();
        MusicFlashDialogActivity flash = AppRun.open(MusicFlashDialogActivity.class).get();
        String name = ((TextView) flash.findViewById(R.id.iv_app_name)).getText().toString();
        // Both apps weigh 100, so either may be picked.
        assertTrue(name.equals("Tuner com.example.tuner") || name.equals("Tuner com.example.metronome"));
        assertEquals("Tunes guitars", ((TextView) flash.findViewById(R.id.recom_app_desc)).getText().toString());
        assertEquals(5, ((ViewGroup) flash.findViewById(R.id.recom_app_star)).getChildCount());
        // This strips the "Tuner " prefix that promo() added, leaving the package name.
        String shown = name.substring("Tuner ".length());
        // Without a store that resolves the intent, the button would have nothing to open.
        Store.install(shown);
        flash.findViewById(R.id.recom_cta_tv).performClick();
        assertTrue(Store.opened(shown));
        assertTrue(flash.isFinishing());

        // Both apps are now used up, so the gift falls back to the native-ad dialog.
        gift.performClick();
        MusicSpeedDialogActivity speed = AppRun.open(MusicSpeedDialogActivity.class).get();
        AppRun.idle();
        assertSame(speed, ((App) app).adCallback); // it waits for App's native ad, which never loads
        assertEquals(View.GONE, speed.closeView.getVisibility());
        speed.onBackPressed();
        assertTrue(speed.isFinishing());
        speed.finish(); // what Back runs on a device (Robolectric's Back skips the override): it fades out
        assertEquals(R.anim.app_fade_out, shadowOf(speed).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void floatingPromoTapOpensStoreAndCloseHidesIt() {
        LyricsSettings.setUseLocalLyric(true);
        MainActivity main = AppRun.start();
        SmallAppInstall promo = main.findViewById(R.id.small_recomon);
        String shown = promo.app.package_name;
        Store.install(shown);
        promo.recommendIcon.performClick();
        assertTrue(Store.opened(shown));
        // After a tap, the promo removes itself from the screen.
        assertNull(main.findViewById(R.id.small_recomon));

        MainActivity next = AppRun.start();
        SmallAppInstall again = next.findViewById(R.id.small_recomon);
        // An app tapped once is not offered again at the next start.
        assertFalse(shown.equals(again.app.package_name));
        again.closeIcon.performClick();
        assertNull(next.findViewById(R.id.small_recomon));
    }

    @Test
    public void libraryWithFivePlaylistsShowsHouseAdRowThatOpensStore() {
        for (int i = 0; i < 5; i++) {
            ContentValues values = new ContentValues();
            // The id is the name's hashCode as a string, the same form LocalStoreTest uses.
            values.put("id", String.valueOf(("List " + i).hashCode()));
            values.put("name", "List " + i);
            app.getContentResolver().insert(PlaylistListsTable.contentUri, values);
        }
        MainActivity main = AppRun.start();
        main.findViewById(R.id.nav_library).performClick();
        PlaylistFragmentBase library = AppRun.page(main, 2);
        AppRun.until(() -> library.adapter.headers.size() == 1);

        View row = library.adapter.headers.valueAt(0).view;
        String title = ((TextView) row.findViewById(R.id.native_title)).getText().toString();
        String shown = null;
        // The row shows one of RecommendAds.ads. Matching by title gives back its package.
        for (AppInfo info : RecommendAds.ads) if (info.title.equals(title)) shown = info.package_name;
        Store.install(shown);
        row.findViewById(R.id.native_cta).performClick();
        assertTrue(Store.opened(shown));
    }

    @Test
    public void perAppCapStopsAppShownEnoughOrClickedBefore() {
        AdManager ads = AdManager.getInstance();
        AppInfo once = promo("com.example.once", 100);
        ads.picker.entries.add(once);
        // Showing takes the entry out of the picker, so a second ask is refused.
        assertTrue(ads.shouldShow(once));
        assertFalse(ads.picker.entries.contains(once));
        assertFalse(ads.shouldShow(once));

        AppInfo clicked = promo("com.example.clicked", 100);
        // Opening the store marks the app as clicked, and that alone blocks it.
        AppUtils.openExternalApp(clicked.package_name);
        assertFalse(ads.shouldShow(clicked));
        assertFalse(ads.shouldShow(null));
    }

    @Test
    public void weightedPickGivesEachAppItsShareOfTheTotalWeight() {
        WeightedPicker picker = new WeightedPicker();
        // With no entries the pick is null.
        assertNull(picker.pickWeighted());
        AppInfo light = promo("com.example.light", 200);
        AppInfo heavy = promo("com.example.heavy", 300);
        picker.entries.addAll(List.of(light, heavy));
        int[] draw = new int[1];
        Random random = WeightedPicker.random;
        // The static random is swapped to fix the draw. The finally block puts the real one back
        // for other tests.
        WeightedPicker.random = new Random() {
            @Override
            public int nextInt(int bound) {
                // The bound is the total weight, 200 + 300.
                assertEquals(500, bound);
                return draw[0];
            }
        };
        try {
            // Draws 0..199 fall to light (200 of 500, 40%) and 200..499 to heavy (60%). So 199 and
            // 200 are the edges.
            draw[0] = 199;
            assertSame(light, picker.pickWeighted());
            draw[0] = 200;
            assertSame(heavy, picker.pickWeighted());
        } finally {
            WeightedPicker.random = random;
        }
    }

    @Test
    public void nextAdSkipsInstalledAppsAndTakesTheNextInTurn() {
        CopyOnWriteArrayList<AppInfo> ads = RecommendAds.ads;
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(app.getPackageManager()).installPackage(installed);
        AppInfo first = promo("com.example.first", 100);
        AppInfo second = promo("com.example.second", 100);
        try {
            // The installed app sits first, so nextAd must step over it.
            RecommendAds.ads = new CopyOnWriteArrayList<>(List.of(promo("com.example.installed", 100), first, second));
            RecommendAds.adIndex = 0;
            assertSame(first, RecommendAds.nextAd());
            assertSame(second, RecommendAds.nextAd());
            // The installed app is also dropped from the list.
            assertEquals(List.of(first, second), RecommendAds.ads);
        } finally {
            // RecommendAds.ads is static, so the real list is put back.
            RecommendAds.ads = ads;
        }
    }
}
