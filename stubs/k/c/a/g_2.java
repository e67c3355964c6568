// Replacement for Fragmentation's activity delegate: the activity's fragment manager (a()) and its navigator (e).
package k.c.a;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import navigation.FragmentNavigator;

public class g_2 {
    public final FragmentNavigator e;

    public g_2(FragmentActivity activity) {
        e = new FragmentNavigator(activity);
    }

    public FragmentManager a() {
        return e.activity.getSupportFragmentManager();
    }

    public FragmentNavigator getNavigator() {
        return e;
    }
}
