/*
 * Drives the app from its main screen into the no-ads page and checks that a purchase there fails:
 * the failure toast appears and the user stays logged out.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.home.BaseDrawerFragment;
import app.login.LoginState;

/** No ads: the drawer opens the page; a purchase there goes to the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class NoAdsTest {
    @Test
    public void noAdsPageFromDrawerFailsThePurchaseSoAdsStay() {
        BaseDrawerFragment home = AppRun.page(AppRun.start(), 0);
        AppRun.tapDrawerItem(home, R.id.action_no_ads);

        // top() lets 100 ms of main-thread time run so the drawer's fragment transaction has
        // finished; the cast fails if another fragment is on top.
        NoAdsFragment page = (NoAdsFragment) AppRun.top(home);
        page.getView().findViewById(R.id.buy_btn).performClick();
        assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginState.getInstance().isLoggedIn());
    }
}
