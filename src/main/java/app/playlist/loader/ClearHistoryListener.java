package app.playlist.loader;

import android.view.View;

import app.db.HistoryTable;
import com.welvimex.musicmp3.App;

public class ClearHistoryListener implements f.a.a.g_2.f_2 {

    public final SearchFragment fragment;

    public ClearHistoryListener(SearchFragment hold) {

        fragment = hold;

    }

    @Override
    public void a(f.a.a.g_2 dialog, f.a.a.b action) {
        dialog.dismiss();
        fragment.historyItems.clear();
        fragment.historyRecycler.getAdapter().notifyDataSetChanged();
        fragment.historyRecycler.setVisibility(View.GONE);
        tasks.BackgroundTask.execute(new Runnable() {
            @Override
            public void run() {
                App.instance.getContentResolver().delete(HistoryTable.contentUri, null, null);
            }
        });


    }
}
