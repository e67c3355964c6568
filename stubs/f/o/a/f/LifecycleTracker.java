// Replacement for the floating-window library's lifecycle tracker: hides the floating window while none of the app's
// activities is started and shows it again when one is.
package f.o.a.f;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import modules.floating.window.core.handler.LayoutHolder;
import modules.floating.window.core.handler.ThumbnailCallback;

public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) setVisibility(View.GONE);
    }

    private static void setVisibility(int visibility) {
        LayoutHolder holder = ThumbnailCallback.instance.getHolder(null);
        if (holder != null) holder.view.setVisibility(visibility);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
