/*
 * Holds off loadData until the activity has been created and the fragment is marked visible,
 * whichever comes second, and pendingLoad limits that first load to once. Later visible hints
 * while attached call loadData through a SearchListFragment cast. Becoming hidden unregisters that
 * fragment from the default EventBus and prints any error rather than rethrowing it.
 */
package app.playlist.loader;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import base.ActivityHolder;

public abstract class LazyFragment extends ActivityHolder {
    public boolean userVisible;
    public boolean viewCreated;
    public boolean pendingLoad = true;

    public abstract void loadData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        loadIfReady();
    }

    public void loadIfReady() {
        if (viewCreated && userVisible && pendingLoad) {
            loadData();
            // Cleared after the first load so later calls take the else branch.
            pendingLoad = false;
        } else if (userVisible && isAdded()) {
            ((SearchListFragment) this).loadData();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            loadIfReady();
        } else {
            userVisible = false;
            SearchListFragment searchListFragment = (SearchListFragment) this;
            try {
                EventBus.getDefault().unregister(searchListFragment);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


}
