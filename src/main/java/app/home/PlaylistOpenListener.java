package app.home;

import android.os.Bundle;
import android.view.View;

import app.media.SongGroup;
import app.adapter.BaseRecyclerAdapter;
import k.c.a.e_2;
import navigation.FragmentNavigator;

public final class PlaylistOpenListener implements View.OnClickListener
{
	public final BaseRecyclerAdapter owner;
	public final SongGroup item;

	@Override
	public final void onClick(View view)
	{
		FragmentNavigator ft = ((e_2) owner.context).getRouter().getNavigator();
		SongGroup item = this.item;
		String name = item.artist;
		String id = item.title;
		PlaylistDetailFragment detail = new PlaylistDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString("name", name);
		bundle.putString("id", id);
		detail.setArguments(bundle);
		ft.navigate(detail);
	}
	public PlaylistOpenListener(BaseRecyclerAdapter f, SongGroup item)
	{
		this.owner = f;
		this.item = item;
	}
}
