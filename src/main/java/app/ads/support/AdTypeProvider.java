/*
 * Picks a random gift icon for the promos and converts dp to pixels through AppUtils.
 */
package app.ads.support;

import android.content.Context;

import com.musicgo.musicplayer.musictube.smart.R;

import java.util.Random;

import app.ads.AppUtils;

// The gift icons of the house promos.
public class AdTypeProvider {
    public static final Random random = new Random();
    public static final int[] iconResIds = {R.drawable.ad_present01_01, R.drawable.ad_present02_01,
            R.drawable.ad_present03_01, R.drawable.ad_present04_01};

    /**
     * Returns one of the four drawable ids in iconResIds, chosen at random on each call.
     */
    public static int getLayoutId() {
        return iconResIds[random.nextInt(iconResIds.length)];
    }

    public static int toPx(Context context, int dp) {
        return AppUtils.dpToPx(context, dp);
    }
}
