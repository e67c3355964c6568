package app.playlist.loader;

import android.view.View;

import app.media.ValueHolder;

public class HistoryItemClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public HistoryItemClickListener(SearchFragment fragment) {


        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ValueHolder holder = (ValueHolder) view.getTag();
        fragment.searchEditText.setText(holder.value);
        fragment.performSearch(holder.value);

    }

}
