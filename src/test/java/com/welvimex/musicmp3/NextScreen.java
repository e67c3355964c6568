package com.welvimex.musicmp3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support: waits for the app to start a screen of the given class, then opens it with the app's intent. */
public final class NextScreen {
    private NextScreen() {
    }

    public static <T extends Activity> T open(Class<T> type) {
        Intent[] found = new Intent[1];
        AppRun.until(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }
}
