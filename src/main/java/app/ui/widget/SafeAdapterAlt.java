/*
 * Multi-type adapter that reports zero items, and prints the stack trace, when the inherited count
 * lookup throws an exception.
 */
package app.ui.widget;

import android.content.Context;

import java.util.List;

public class SafeAdapterAlt extends com.zhy.adapter.recyclerview.MultiItemTypeAdapter {
    public SafeAdapterAlt(Context context, List slice) {
        super(context, slice);
    }

    @Override
    public int getItemCount() {
        try {
            return super.getItemCount();
        } catch (Throwable th) {
            th.printStackTrace();
            return 0;
        }
    }
}
