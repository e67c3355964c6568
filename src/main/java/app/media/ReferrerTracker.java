package app.media;

import android.content.Context;

import app.ads.AppUtils;

// Reports where the app was installed from (the install referrer) to the app's analytics.
public class ReferrerTracker {

    /**
     * The referrer string itself is sent as the event, and the context is not used.
     */
    public static void trackReferrer(Context context, String referrer) {
        AppUtils.reportSingleEvent(referrer);
    }
}
