/*
 * Runnable that switches off the owning fragment's swipe-refresh indicator each time it runs.
 */
package app.home;

public class RefreshStopper implements Runnable {
    public final HomeFragment owner;
    @Override
    public void run() {
        owner.swipeRefresh.setRefreshing(false);
    }

    public RefreshStopper(HomeFragment owner) {
        this.owner = owner;
    }
}
