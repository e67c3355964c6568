// Replacement for Fragmentation's transaction delegate: runs the load-root action (b) and starts a
// fragment on top of the one in front, in the same container, on the back stack (navigate).
package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import k.c.a.o_2;

public class FragmentNavigator {
    public final FragmentActivity activity;

    public FragmentNavigator(FragmentActivity activity) {
        this.activity = activity;
    }

    public void b(FragmentManager manager, o_2 action) {
        action.run();
    }

    public void navigate(Fragment fragment) {
        FragmentManager manager = activity.getSupportFragmentManager();
        List<Fragment> list = manager.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment top = list.get(i);
            if (top.getId() != 0 && !top.isHidden()) {
                manager.beginTransaction().add(top.getId(), fragment).hide(top).addToBackStack(null).commit();
                return;
            }
        }
    }
}
