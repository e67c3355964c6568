package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lzx.starrysky.SongInfo;
import com.bralerex.materialdialogs.RatingActivity;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.widget.LoadingEmptyView;
import com.welvimex.musicmp3.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ads.vungle.AdManager;
import ads.vungle.DownloadController;
import ads.vungle.VungleHelper;
import app.login.LoginState;
import app.adapter.HeaderAdapterWrapper;
import app.adapter.SongListAdapter;
import app.playback.TrackKey;
import base.ActivityHolder;
import tasks.BackgroundTask;

public class PlaylistFragment2 extends ActivityHolder
{
	// view components
	public RecyclerView recyclerView;
	public LoadingEmptyView loadingView;

	// helpers
	public DownloadController helper;

	// members
	public SongListAdapter listAdapter;
	public HeaderAdapterWrapper wrapperAdapter;
	public ArrayList<SongInfo> songs = new ArrayList<>();
	public String title;
	public String url;

	public static PlaylistFragment2 newInstance(String name, String url)
	{
		PlaylistFragment2 fragment = new PlaylistFragment2();
		Bundle args = new Bundle();
		args.putString("name", name);
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.playlist_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		EventBus.getDefault().register(this);

		Toolbar toolbar = view.findViewById(R.id.toolbar);
		title = getArguments().getString("name");
		url = getArguments().getString("url");

		toolbar.setTitle(title);
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v)
			{
				reload();
			}
		});

		recyclerView = view.findViewById(R.id.playlist_recycler_view);
		recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(App.instance));
		listAdapter = new SongListAdapter(activity, R.layout.song_list_item, songs);
		wrapperAdapter = new HeaderAdapterWrapper(listAdapter);
		recyclerView.setAdapter(wrapperAdapter);

		loadingView = view.findViewById(R.id.loading_view);
		loadingView.showLoading();

		BackgroundTask.execute(new PlaylistLoader2(this));

		if (!AdManager.isInterstitialLoaded()) {
			helper = new DownloadController();
			helper.load(activity);
			VungleHelper.loadDefaultAd();
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		if(RatingActivity.isRated(App.instance) && !LoginState.getInstance().isLoggedIn()) {
			if(AdManager.isInterstitialLoaded()) {
				AdManager.showInterstitial();
			}
			else if(helper != null && helper.isLoaded()) {
				helper.show();
			}
			else {
				VungleHelper.playPlacementAd();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateUI(TrackKey key)
	{
		if (!isAdded() || listAdapter == null)
			return;
		listAdapter.playingKey = key.value;
		listAdapter.notifyDataSetChanged();
	}
}
