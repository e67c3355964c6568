/*
 * Detail screen for one item, built from the "id", "thumb" and "name" arguments that newInstance
 * stores. onViewCreated loads the cover, titles the toolbar and puts two tabs on a ViewPager: a
 * PlaylistSongFragment2 and an AlbumsFragment, each given the same id and name. An AppBarLayout
 * listener fades the cover as the bar collapses.
 */
package app.music.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import app.media.MusicHelper;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class DetailFragment extends base.ActivityHolder {

    public ImageView coverImage;
    public String itemId;
    public String itemName;
    public String thumbUrl;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public AppBarLayout appBarLayout;


    /**
     * Packs the values into the arguments bundle under the keys onViewCreated reads back. A null
     * thumbUrl or name is stored as null.
     */
    public static DetailFragment newInstance(String id, String thumbUrl, String name) {
        final DetailFragment fragment = new DetailFragment();
        final Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("thumb", thumbUrl);
        args.putString("name", name);

        fragment.setArguments(args);

        return fragment;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These are read before the pager adapter is built, because its constructor copies itemId
        // and itemName into both child fragments' arguments.
        itemId = getArguments().getString("id");
        thumbUrl = getArguments().getString("thumb");
        itemName = getArguments().getString("name");

        coverImage = (ImageView) view.findViewById(R.id.aite_img);

        MusicHelper.loadImage(thumbUrl, coverImage, R.drawable.default_cover);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(itemName);
        toolbar.setNavigationOnClickListener(new DelegateClickListener(this));

        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        // setupWithViewPager links the tabs to the pager, and the tab labels come from the
        // adapter's page titles once the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        DetailPagerAdapter adapter = new DetailPagerAdapter(getChildFragmentManager(), 0);
        viewPager.setAdapter(adapter);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    // verticalOffset is 0 when the bar is fully expanded and grows in magnitude as
                    // it collapses. Between the two ends, alpha is 1 minus the offset's size over
                    // two-thirds of the scroll range. With a range of 300, an offset of -100 gives
                    // 1 - 100/200 = 0.5, and -200 gives 0.
                    if (verticalOffset == 0) {
                        coverImage.setAlpha(1f);
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        coverImage.setAlpha(0.f);
                    } else {
                        float scale = 1.0f - Math.abs(verticalOffset * 1.0f) / (appBarLayout.getTotalScrollRange() / 3.f * 2);
                        coverImage.setAlpha(scale);

                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.arite_my_detail_fragment, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Titles and fragments are built in the same order. Position 0 pairs the song string with
     * PlaylistSongFragment2, and position 1 pairs the albume_name string with AlbumsFragment, so
     * getPageTitle and getItem agree.
     */
    public class DetailPagerAdapter extends FragmentPagerAdapter {
        public final String[] titles;
        public final ArrayList<Fragment> fragments;

        public DetailPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
            
            titles = new String[] {App.instance.getString(R.string.song), App.instance.getString(R.string.albume_name)};

            fragments = new ArrayList<>();

            {
                final String id = itemId, name = itemName;
                // PlaylistSongFragment2 uses the "name" argument as its query to
                // SongFetcher.searchTracks.
                final Fragment fragment = new PlaylistSongFragment2();
                final Bundle args = new Bundle();
                args.putString("name", name);
                args.putString("id", id);
                fragment.setArguments(args);
                fragments.add(fragment);
            }
            {
                final String id = itemId, name = itemName;
                final Fragment fragment = new AlbumsFragment();
                final Bundle args = new Bundle();
                args.putString("id", id);
                args.putString("name", name);
                fragment.setArguments(args);
                fragments.add(fragment);
            }

        }

        @Override
        public Fragment getItem(int position) {
            // The fragments are created once, in the constructor, and the same instances are
            // returned on every call.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
