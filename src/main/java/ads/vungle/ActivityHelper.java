package ads.vungle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

// Main-thread posts and the cached native ad view of the ad network set up by init. That network's keys are
// placeholders and it is not in the build, so no view is ever cached.
public class ActivityHelper {
    /**
     * Bound to the main looper, so a task posted from any thread runs on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context, String appKey, String appSecret, boolean debug) {
    }

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static View getCachedAdView() {
        return null;
    }
}
