/*
 * Asks for confirmation before search history is cleared: a dialog built from string resources
 * gets ClearHistoryListener and DismissDialogListener, both bound to the same owner fragment.
 */
package app.playlist.loader;

import android.view.View;

import com.musicgo.musicplayer.musictube.smart.R;

public class HistoryDeleteListener implements View.OnClickListener
{

    public final SearchFragment owner;

    @Override
    public void onClick(View view)
    {

        String TAG = SearchFragment.TAG;

        f.a.a.g_2.a_2 alertdialogbuilder;
        // The builder uses the owner's activity, so the fragment must still have a non-null
        // activity when the click arrives.
        alertdialogbuilder = new f.a.a.g_2.a_2(owner.activity);
        alertdialogbuilder.a(R.string.delte_history_content);
        alertdialogbuilder.h(R.string.delete);
        alertdialogbuilder.f(R.string.ok);
        f.a.a.g_2.a_2 dialogBuilder = alertdialogbuilder.e(R.string.cancel);
        dialogBuilder.G = androidx.core.content.ContextCompat.getColor(owner.activity, R.color.body_color);
        dialogBuilder.z = true;
        dialogBuilder.u = new ClearHistoryListener(owner);
        dialogBuilder.v = new DismissDialogListener(owner);
        (new f.a.a.g_2(dialogBuilder)).show();
    }
    public HistoryDeleteListener(SearchFragment searchfragment)
    {

        super();
        owner = searchfragment;
    }
}
