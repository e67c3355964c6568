// Replacement for Fragmentation's SupportActivity: an AppCompatActivity whose fragments are started
// through its navigator (getRouter().getNavigator()) and get Back first.
package k.c.a;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import base.ActivityHolder;

public class e_2 extends AppCompatActivity {
    public g_2 q = new g_2(this);

    public g_2 getRouter() {
        return q;
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    // the fragment in front may take Back; else the last started fragment is popped, or the activity ends
    public void handleBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        if (takesBack(manager))
            return;
        if (manager.getBackStackEntryCount() > 1)
            manager.popBackStack();
        else
            finish();
    }

    static boolean takesBack(FragmentManager manager) {
        List<Fragment> list = manager.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ActivityHolder && f.isResumed() && !f.isHidden() && f.getUserVisibleHint())
                return takesBack(f.getChildFragmentManager()) || ((ActivityHolder) f).a();
        }
        return false;
    }
}
