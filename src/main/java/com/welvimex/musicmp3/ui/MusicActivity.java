package com.welvimex.musicmp3.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.umeng.analytics.MobclickAgent;

import app.StringDecoder;
import app.adapter.MusicPagerAdapter;
import app.home.LyricFragment;
import app.lyric.LyricsSettings;
import app.media.MusicHelper;

import k.c.a.e_2;

/**
 * Runs the player screen as a tab pager. It logs an analytics event, blocks screen capture when
 * the lyrics setting is on, and closes on the back icon. An offscreen limit equal to the page
 * count keeps every page from being destroyed when swiped away, which showLyric relies on.
 */
public class MusicActivity extends e_2 {
    public static final int defaultTabIndex = 0;
    public MusicPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(App.instance, StringDecoder.decode("VwYtEikREE0AExoFHQZW"));
        if (LyricsSettings.isAnyLyricEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_music_player);
        MusicHelper.setTransparentStatusBar(this);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter is kept in a field because showLyric reads it later.
        viewPager.setAdapter(pagerAdapter = new MusicPagerAdapter(getSupportFragmentManager(), 0));
        tabLayout.setupWithViewPager(viewPager);
        // Matching the limit to the page count stops pages from being torn down while the pager
        // lives.
        viewPager.setOffscreenPageLimit(pagerAdapter.getPageCount());
    }

    /**
     * Call this only after onCreate, since pagerAdapter is null before then. Page index 1 must be
     * a LyricFragment, or the cast throws ClassCastException.
     */
    public void showLyric(SongInfo song) {
        ((LyricFragment) pagerAdapter.getPageFragment(1)).showLyric(song);
    }


}
