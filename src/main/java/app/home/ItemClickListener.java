package app.home;

import android.view.View;

import app.media.MusicHelper;
import app.media.SongGroup;

public final class ItemClickListener implements View.OnClickListener
{
	public final PlaylistFragmentHolder.ItemHolder.Item owner;
	public final SongGroup item;

	@Override
	public final void onClick(View view)
	{
		MusicHelper.showPlaylistMenu(owner.holder.fragment.activity, view, item);
	}
	public ItemClickListener(PlaylistFragmentHolder.ItemHolder.Item f, SongGroup item)
	{
		this.owner = f;
		this.item = item;
	}
}
