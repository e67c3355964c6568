package modules.music.app.util;

import android.content.Context;

import app.media.ReferrerTracker;

// The string extra of the manifest Receiver is the install referrer: it is tracked like the one the referrer
// service gives.
public class ExtraHandler {
    public static void handle(Context context, String value) {
        // The value is handed on as given, null included.
        ReferrerTracker.trackReferrer(context, value);
    }
}
