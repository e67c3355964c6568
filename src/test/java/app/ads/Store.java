package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.StringDecoder;

/** Test support: a store app on the device answering the store intent of AppUtils.openExternalApp. */
public final class Store {
    private Store() {
    }

    /**
     * This reads AppUtils' private static field and decodes it, so the test builds exactly the
     * intent the app builds. A renamed field fails with AssertionError.
     */
    private static String constant(String name) {
        try {
            Field field = AppUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            return StringDecoder.decode((String) field.get(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The store intent for a package, built from AppUtils' own (hidden) action, address and store package. */
    private static Intent intent(String packageName) {
        Intent intent = new Intent(constant("INTENT_ACTION"));
        intent.setData(Uri.parse(constant("APP_URI_PREFIX") + packageName));
        intent.setPackage(constant("TARGET_PACKAGE"));
        return intent;
    }

    /** The store can show this package's page. */
    public static void install(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = constant("TARGET_PACKAGE");
        // The name is arbitrary. Only the package and the intent it answers matter.
        info.activityInfo.name = "StorePage";
        // Registered for this exact action, data and package, so only this package's page
        // resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent(packageName), info);
    }

    /** Whether the next activity started is the store page of this package. */
    public static boolean opened(String packageName) {
        // getNextStartedActivity consumes the entry, so a second call sees the next start, or
        // null.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // filterEquals compares action, data, type, package, component and categories, not extras.
        return started != null && started.filterEquals(intent(packageName));
    }
}
