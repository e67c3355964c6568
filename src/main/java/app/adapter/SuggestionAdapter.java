/*
 * Binds suggestion rows through SimpleCursorAdapter's column-to-view mapping and gives each row
 * the shared click listener.
 */
package app.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

// Search suggestion rows from the suggestion table; a tap goes to onItemClickListener.
public class SuggestionAdapter extends SimpleCursorAdapter {
    public View.OnClickListener onItemClickListener;

    public SuggestionAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        // Set on every bind, as rows are reused; onItemClickListener must be set before rows bind,
        // or they get null.
        view.setOnClickListener(onItemClickListener);
    }
}
