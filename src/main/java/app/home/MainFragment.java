package app.home;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import app.ads.AppUtils;
import app.lyric.LyricsSettings;
import app.playback.EmptyHolder;
import app.playlist.loader.SearchFragment;
import base.ActivityHolder;
import prefs.AppPrefs;
import tasks.BackgroundTask;

public class MainFragment extends ActivityHolder
{
	public ViewPager viewPager;
	public BottomNavigationViewEx bottomNav;

	public static int downloadCount = 0;
	public QBadgeView badge;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.main_fragment2, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		EventBus.getDefault().register(this);

		Toolbar toolbar = view.findViewById(R.id.toolbar);
		activity.setSupportActionBar(toolbar);

		viewPager = view.findViewById(R.id.view_pager);
		viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), 0));
		viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{
				switch (position) {
					case 2: {
						if(downloadCount > 0) {
							downloadCount = 0;
							updateBadge(MainFragment.this, 0, ((ViewGroup)bottomNav.getChildAt(0)).getChildAt(2));
						}
						break;
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});

		bottomNav = view.findViewById(R.id.bottom_view);
		bottomNav.b(false);
		try {
			bottomNav.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
		}
		catch (Exception e) {
			// ignored
		}
		try {
			bottomNav.setItemHorizontalTranslationEnabled(false);
		}
		catch (Exception e) {
			// ignored
		}
		try {
			bottomNav.f(viewPager, false);
		}
		catch (Exception e) {
			// ignored
		}

		BackgroundTask.postDelayed(this, new Runnable()
		{
			@Override
			public void run()
			{
				if(LyricsSettings.isAnyLyricEnabled()) {
					AppPrefs.INSTANCE.setIsFirstRun(true);
				}
			}
		}, 500L);

	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	public class MainPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter
	{
		public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

		public MainPagerAdapter(androidx.fragment.app.FragmentManager fm, int behavior)
		{
			super(fm, behavior);
			if (LyricsSettings.isAnyLyricEnabled())
				fragments.add(new HomeFragment2());
			else
				fragments.add(new HomeFragment());
			fragments.add(new SearchFragment());
			fragments.add(new PlaylistFragmentBase());
		}

		@Override
		public Fragment getItem(int position)
		{
			return fragments.get(position);
		}

		@Override
		public int getCount()
		{
			return fragments.size();
		}
	}


	public static void updateBadge(MainFragment f, int c, View v)
	{
		try {
			final QBadgeView prevBadge = f.badge;
			if(prevBadge != null) {
				if(c > 0)
					((QBadgeView) prevBadge).i(c);
				else {
					QBadgeView badgeView = (QBadgeView) prevBadge;
					if (badgeView.C != null) {
						badgeView.e();
						badgeView.a(badgeView.s);
					}
					else {
						badgeView.i(0);
					}
					f.badge = null;
				}
			}
			else if(v != null) {
				QBadgeView ab = new QBadgeView(f.getContext());
				ab.b(v);
				f.badge = ab;
				ab.c = AppUtils.dpToPx(ab.getContext(), 12.0F);
				ab.f();
				ab.invalidate();
				ab.h = Gravity.TOP | Gravity.END;
				ab.invalidate();
				int backgroundColor = ContextCompat.getColor(App.instance, R.color.colorAccent);
				ab.a = backgroundColor;
				TextPaint textPaint = ab.y;
				textPaint.setXfermode(backgroundColor == 0 ? null : new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				ab.invalidate();
				ab.b = ContextCompat.getColor(App.instance, R.color.white);
				ab.invalidate();
				ab.i(c);
			}

		}
		catch (Throwable e) {
			e.getMessage();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateDownload(EmptyHolder event)
	{
		downloadCount++;
		BackgroundTask.post(this, new Runnable()
		{
			@Override
			public void run()
			{
				try {
					if (bottomNav != null) {
						MainFragment.updateBadge(MainFragment.this, MainFragment.downloadCount, ((ViewGroup)bottomNav.getChildAt(0)).getChildAt(2));
					}
				}
				catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
	}

}
