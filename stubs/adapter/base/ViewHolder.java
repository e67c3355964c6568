// Replacement for base-rvadapter's (zhy) ViewHolder: a RecyclerView row holder that finds the views of its row.
package adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Finds the view on every call, where base-rvadapter caches found views.
     */
    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }
}
