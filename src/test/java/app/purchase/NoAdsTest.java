package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.AppRun;
import com.welvimex.musicmp3.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.home.BaseDrawerFragment;
import app.login.LoginState;

/** No ads: the drawer opens the page; a purchase there goes to the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class NoAdsTest {
    @Test
    public void noAdsPageFromDrawerFailsThePurchaseSoAdsStay() {
        MainActivity main = AppRun.start();
        ViewPager pager = main.findViewById(R.id.view_pager);
        BaseDrawerFragment home = (BaseDrawerFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        home.navigationView.getMenu().performIdentifierAction(R.id.action_no_ads, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        NoAdsFragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NoAdsFragment) page = (NoAdsFragment) f;
        page.getView().findViewById(R.id.buy_btn).performClick();
        assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginState.getInstance().isLoggedIn());
    }
}
