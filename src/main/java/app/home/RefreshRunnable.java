package app.home;

// Ends the online home's pull-to-refresh spinner once its data has loaded.
public class RefreshRunnable implements Runnable {
    public final HomeDataLoader loader;

    public RefreshRunnable(HomeDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // This touches the swipe layout, so it must run on the main thread.
        loader.owner.state.setRefreshing(false);
    }
}
