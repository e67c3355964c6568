package app.home;

import android.os.Bundle;
import android.view.View;

import app.media.SongGroup;
import base.FragmentNavigator;

public final class PlaylistOpenListener implements View.OnClickListener
{
	public final PlaylistFragmentHolder.ItemHolder.Item owner;
	public final SongGroup item;

	@Override
	public final void onClick(View view)
	{
		FragmentNavigator ft = owner.holder.fragment.activity.w().k();
		SongGroup item = this.item;
		String name = item.name;
		String id = item.id;
		PlaylistDetailFragment detail = new PlaylistDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		bundle.putString("id", id);
		detail.setArguments(bundle);
		ft.start(detail);
	}
	public PlaylistOpenListener(PlaylistFragmentHolder.ItemHolder.Item f, SongGroup item)
	{
		this.owner = f;
		this.item = item;
	}
}
