/*
 * Background load for BaseGridFragment. doInBackground calls the fragment's loadItems, and
 * onPostExecute writes the result into the fragment's list, toggles its progress and empty views,
 * and drives its load-more helper and paging flags. The fragment's loading flag decides whether a
 * page is appended or replaces the list.
 */
package app.music.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class LoadDataTask extends tasks.AsyncLoadTask {
    public final BaseGridFragment fragment;

    public LoadDataTask(BaseGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object doInBackground() throws InterruptedException {
        return fragment.loadItems();
    }

    @Override
    public void onPostExecute(Object obj) {
        final ArrayList result = (ArrayList) obj;

        fragment.progressView.setVisibility(View.GONE); //loading completed, let's hide loading anyway

        if (result != null && result.size() > 0) {

            fragment.emptyView.setVisibility(View.GONE); //always hide empty if we have items

            // append when loading more, otherwise replace the list
            if (fragment.loading) {
                // Appends after the current adapter count. With 20 items shown and a page of 20,
                // this notifies an insert of 20 items starting at position 20.
                int startInsert = fragment.recyclerView.getAdapter().getItemCount();
                int endInsert = result.size();
                fragment.items.addAll(result);
                fragment.recyclerView.getAdapter().notifyItemRangeInserted(startInsert, endInsert);
            } else {
                fragment.items.clear();
                fragment.items.addAll(result);
                fragment.recyclerView.getAdapter().notifyDataSetChanged();
            }

            if (fragment.hasMorePages()) {
                // The helper is created lazily, on the first page that reports more to come, so a
                // result that fits in one page never gets one.
                if (fragment.loadMoreHelper == null) {
                    RecyclerView recyclerView = fragment.recyclerView;
                    if(recyclerView != null) {
                        if (recyclerView.getAdapter() == null) {
                            throw new IllegalStateException("Adapter needs to be set!");
                        }
                        if (recyclerView.getLayoutManager() == null) {
                            throw new IllegalStateException("LayoutManager needs to be set on the RecyclerView");
                        }
                        fragment.loadMoreHelper = new paging.recycler.RecyclerLoadMoreHelper(recyclerView, fragment.loadMoreListener, 5, true,
                                paging.recycler.LoadingItemCreator.DEFAULT, new paging.recycler.LoadingSpanLookup(recyclerView.getLayoutManager()));
                    }
                }
                fragment.loadMoreHelper.setHasMoreDataToLoad(true);
                fragment.loading = false;
                fragment.endReached = false;
            } else {
                // With no helper, no earlier page reported more to come, so there is nothing to
                // switch off and the flags are left as they are.
                if(fragment.loadMoreHelper == null) return;
                fragment.loadMoreHelper.setHasMoreDataToLoad(false);

                fragment.loading = false;
                fragment.endReached = true;
            }
        } else {
            // On an empty load-more, the items already shown stay, the helper is switched off and
            // endReached is set. If there is no helper, the method returns before touching the
            // flags.
            if (!fragment.loading) {
                // first load returned nothing
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                if(fragment.loadMoreHelper == null) return;
                fragment.loadMoreHelper.setHasMoreDataToLoad(false);

                fragment.loading = false;
                fragment.endReached = true;
            }
        }
    }
}
