/*
 * Reads the saved search history in the background. On completion it replaces the owner fragment's
 * history items and, the first time history is non-empty, registers the anchor view in the
 * wrapper's view map. It then refreshes the history list's adapter.
 */
package app.playlist.loader;

import android.view.View;

import java.util.ArrayList;

public class PlaylistLoadTask extends tasks.AsyncLoadTask
{

    public final SearchFragment owner;
    public final View anchorView;
    public final f.b0.a.a.g.a_2 cacheSource;

    @Override
    public Object doInBackground()
        throws InterruptedException
    {
        return app.ads.AppUtils.getSearchHistory();
    }

    @Override
    public void onPostExecute(Object obj)
    {
        ArrayList arraylist = (ArrayList)obj;
        // A finishing activity or a null result leaves the previous items in place.
        if(owner.activity.isFinishing() || arraylist == null)
            return;
        // Clearing first makes this a replacement rather than an append.
        owner.historyItems.clear();
        owner.historyItems.addAll(arraylist);
        // With an empty map the key is 0 + 200000 = 200000; later loads see a size of 1 and skip,
        // so no second copy is added.
        if(owner.historyItems.size() > 0 && cacheSource.b.size() == 0)
        {
            // register the anchor view once, keyed at its index offset by 200000
            f.b0.a.a.g.a_2 wrapper = cacheSource;
            View view = anchorView;
            androidx.collection.SparseArrayCompat views = wrapper.b;
            views.put(views.size() + 200000, view);
        }
        owner.historyRecycler.getAdapter().notifyDataSetChanged();
    }

    public PlaylistLoadTask(SearchFragment searchfragment, f.b0.a.a.g.a_2 wrapper, View view)
    {

        super();
        owner = searchfragment;
        cacheSource = wrapper;
        anchorView = view;
    }
}
