// Replacement for Paginate: asks its callback for the next page when a list is scrolled near its end.
package paging;

public abstract class LoadMoreHelper {
    public interface Callback {
        void onLoadMore();

        boolean isLoading();

        boolean hasLoadedAllItems();
    }

    // shows or hides the loading row at the end of the list
    public abstract void setHasMoreDataToLoad(boolean hasMore);

    // stops watching the list and gives it back its own adapter
    public abstract void unbind();
}
