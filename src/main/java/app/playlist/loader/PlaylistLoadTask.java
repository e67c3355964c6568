package app.playlist.loader;

import android.view.View;

import java.util.ArrayList;

public class PlaylistLoadTask extends f.x.a.d_2
{

    public final SearchFragment owner;
    public final View anchorView;
    public final f.b0.a.a.g.a_2 cacheSource;

    @Override
    public Object a()
        throws InterruptedException
    {
        return f.r.b.f_2.g();
    }

    @Override
    public void e(Object obj)
    {
        ArrayList arraylist = (ArrayList)obj;
        if(owner.b_3.isFinishing() || arraylist == null)
            return;
        owner.historyItems.clear();
        owner.historyItems.addAll(arraylist);
        if(owner.historyItems.size() > 0 && cacheSource.b.k() == 0)
        {
            // register the anchor view once, keyed at its index offset by 200000
            f.b0.a.a.g.a_2 wrapper = cacheSource;
            View view = anchorView;
            e.f.i_2 views = wrapper.b;
            views.i(views.k() + 200000, view);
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
