package app.home;

import android.app.Activity;
import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import app.media.MusicHelper;
import app.media.SongGroup;

public final class ItemClickListener implements View.OnClickListener
{
	public final BaseRecyclerAdapter owner;
	public final SongGroup item;

	@Override
	public final void onClick(View view)
	{
		MusicHelper.showPlaylistMenu((Activity) owner.context, view, item);
	}
	public ItemClickListener(BaseRecyclerAdapter f, SongGroup item)
	{
		this.owner = f;
		this.item = item;
	}
}
