package app.home;

import android.app.Activity;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.media.MusicHelper;
import app.media.SongGroup;

public final class ItemClickListener2 implements View.OnClickListener {
    public final BaseRecyclerAdapter parent;
    public final SongGroup item;

    public ItemClickListener2(BaseRecyclerAdapter parent,SongGroup item) {
        this.parent = parent;
        this.item=item;
    }

    @Override
    public final void onClick(View view) {
        MusicHelper.showPlaylistMenu((Activity) parent.context, view, item);
    }
}
