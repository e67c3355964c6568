/*
 * Calls fragment.fetchItems in the background and applies the result to the fragment's list on
 * completion. A non-empty batch is appended and its inserted range notified when fragment.loading
 * is set; otherwise header ads are cleared and the whole list replaced. For batches of more than
 * four items, one ad view is placed in the wrapper's headers: a native ad if one is available,
 * otherwise a cached view, otherwise a recommendation view. Pagination is then armed or ended
 * according to hasMorePages. An empty or null result shows the empty view on a first load, or
 * marks the list exhausted during load-more.
 */
package app.music.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;

import java.util.ArrayList;

import ads.vungle.ActivityHelper;
import ads.vungle.AdManager;
import ads.recommend.RecommendAds;
import app.adapter.HeaderAdapterWrapper;
import app.lyric.LyricsSettings;
import paging.recycler.LoadingSpanLookup;
import paging.recycler.LoadingItemCreator;
import paging.recycler.RecyclerLoadMoreHelper;
import tasks.AsyncLoadTask;

public class ListLoadTask extends AsyncLoadTask {
    public final BaseListFragment fragment;

    public ListLoadTask(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object doInBackground() throws InterruptedException {
        return fragment.fetchItems();
    }

    @Override
    public void onPostExecute(Object object) {
        ArrayList<Object> data = (ArrayList<Object>) object;
        fragment.progressView.setVisibility(View.GONE);
        if (data != null && data.size() > 0) {
            fragment.emptyView.setVisibility(View.GONE);
            // This is the load-more path, which keeps the existing rows and ads.
            if (fragment.loading) {
                // The wrapper's count already includes earlier ad rows, so the start position is
                // in adapter positions, not item indexes.
                int positionStart = fragment.adapter.getItemCount();
                int itemCount = data.size();

                // The ad goes two rows after the current end of the list
                NativeAd nativeAd = AdManager.getNativeAd();
                // For example, with 21 adapter rows and a batch of 10, the ad goes at position 23
                // and itemCount becomes 11, so the notified range covers the ad too.
                if(nativeAd!=null && data.size()> 4){
                    int adPosition = positionStart + 2;
                    fragment.adapter.headers.put(adPosition, new HeaderAdapterWrapper.AdItem(AdManager.createNativeAdView(fragment.getActivity(), nativeAd), adPosition));
                    itemCount++;
                }
                else if(data.size()> 4) {
                    View cachedLayout = ActivityHelper.getCachedAdView();
                    // The recommendation view is only tried when there is no cached ad view and
                    // some lyric setting is enabled.
                    if(cachedLayout==null && LyricsSettings.isAnyLyricEnabled()){
                        cachedLayout = RecommendAds.createRecommendView(fragment.activity);
                    }
                    if(cachedLayout!=null) {
                        int adPosition = positionStart + 2;
                        fragment.adapter.headers.put(adPosition, new HeaderAdapterWrapper.AdItem(cachedLayout, adPosition));
                        itemCount++;
                    }
                }

                fragment.items.addAll(data);
                fragment.adapter.notifyItemRangeInserted(positionStart, itemCount);
            } else {
                // This is the replace path; ads placed for the old list are removed before the new
                // list is placed.
                fragment.adapter.headers.clear();
                int positionStart = fragment.adapter.getItemCount();

                NativeAd nativeAd = AdManager.getNativeAd();
                if (nativeAd!=null && data.size()> 4) {
                    // The native ad sits at adapter position 2, the third row.
                    fragment.adapter.headers.put(2, new HeaderAdapterWrapper.AdItem(AdManager.createNativeAdView(fragment.getActivity(), nativeAd), 2));
                }
                else if(data.size()> 4) {
                    View cachedLayout = ActivityHelper.getCachedAdView();
                    if(cachedLayout==null && LyricsSettings.isAnyLyricEnabled()){
                        cachedLayout = RecommendAds.createRecommendView(fragment.activity);
                    }
                    if(cachedLayout!=null) {
                        int adPosition = positionStart + 2;
                        fragment.adapter.headers.put(adPosition, new HeaderAdapterWrapper.AdItem(cachedLayout, adPosition));
                    }
                }
                fragment.items.clear();
                fragment.items.addAll(data);
                // A full refresh, because both the items and the headers may have changed.
                fragment.adapter.notifyDataSetChanged();
            }
            if (fragment.hasMorePages()) {
                // The helper is built once, on the first batch that has more pages. The checks
                // fail loudly if the adapter or layout manager was not set first.
                if (fragment.pagination == null && fragment.recyclerView != null) {
                    RecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView.getAdapter() == null) {
                        throw new IllegalStateException("Adapter needs to be set!");
                    }
                    if (recyclerView.getLayoutManager() == null) {
                        throw new IllegalStateException("LayoutManager needs to be set on the RecyclerView");
                    }
                    fragment.pagination = new RecyclerLoadMoreHelper(
                            recyclerView,
                            fragment.paginationListener,
                            5,
                            true,
                            LoadingItemCreator.DEFAULT,
                            new LoadingSpanLookup(recyclerView.getLayoutManager()));
                }
                // Re-arms the helper and clears loading so the next scroll can request another
                // page.
                fragment.pagination.setHasMoreDataToLoad(true);
                fragment.loading = false;
                fragment.exhausted = false;
            } else if (fragment.pagination != null) {
                fragment.pagination.setHasMoreDataToLoad(false);
                fragment.loading = false;
                fragment.exhausted = true;
            }
        } else if (!fragment.loading) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else if (fragment.pagination != null) {
            fragment.pagination.setHasMoreDataToLoad(false);
            fragment.loading = false;
            fragment.exhausted = true;
        }
    }
}
