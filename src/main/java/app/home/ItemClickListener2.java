package app.home;

import android.view.View;

import app.media.MusicHelper;
import app.media.SongGroup;

public final class ItemClickListener2 implements View.OnClickListener {
    public final HomeSectionAdapter.ItemHolder.ItemBinder parent;
    public final SongGroup item;

    public ItemClickListener2(HomeSectionAdapter.ItemHolder.ItemBinder parent,SongGroup item) {
        this.parent = parent;
        this.item=item;
    }

    @Override
    public final void onClick(View view) {
        MusicHelper.showPlaylistMenu(parent.holder.host.activity, view, item);
    }
}
