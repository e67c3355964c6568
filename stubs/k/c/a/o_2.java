// Replacement for Fragmentation's load-root action: puts the root fragment into its container
// (type 4 = load; animation not used), on the back stack when asked.
package k.c.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import navigation.FragmentNavigator;

public class o_2 implements Runnable {
    public final int containerId;
    public final Fragment fragment;
    public final FragmentManager manager;
    public final boolean addToBackStack;

    public o_2(FragmentNavigator navigator, int type, int containerId, Fragment fragment, FragmentManager manager,
               boolean addToBackStack, boolean animate) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.manager = manager;
        this.addToBackStack = addToBackStack;
    }

    @Override
    public void run() {
        FragmentTransaction transaction = manager.beginTransaction().replace(containerId, fragment);
        if (addToBackStack)
            transaction.addToBackStack(null);
        transaction.commit();
    }
}
