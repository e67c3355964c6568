/*
 * Handles a tap on a home-screen genre section. It compares the section's title with the localized
 * "for you" playlist string, then opens a new PlaylistFragment3 on the activity's navigator,
 * setting is_playlist to the result of that check.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import app.lyric.GenreSection;
import base.ActivityHolder;
import navigation.FragmentNavigator;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

public final class PlaylistOpenClickListener implements View.OnClickListener {

    public final HomeFragment.GenreDelegate parent;
    public final GenreSection playlistItem;

    public PlaylistOpenClickListener(HomeFragment.GenreDelegate parent, GenreSection playlistItem) {
        this.parent = parent;
        this.playlistItem = playlistItem;
    }

    @Override
    public final void onClick(View view) {
        // The comparison is exact and case-sensitive, against the string for the current locale. A
        // null title throws here.
        boolean isForYou = this.playlistItem.title.equals(App.instance.getString(R.string.playlist_for_you));
        ActivityHolder fragment = this.parent.fragment;
        FragmentNavigator topFragment;
        boolean isPlaylist;
        PlaylistFragment3 detailFragment;
        Bundle args;
        // The two branches differ only in the is_playlist value. No other section data, such as
        // its title, goes into the arguments.
        if (isForYou) {
            int index = HomeFragment.ZERO_INDEX;
            topFragment = fragment.activity.getRouter().getNavigator();
            isPlaylist = true;
            detailFragment = new PlaylistFragment3();
            args = new Bundle();
        } else {
            int index = HomeFragment.ZERO_INDEX;
            topFragment = fragment.activity.getRouter().getNavigator();
            isPlaylist = false;
            detailFragment = new PlaylistFragment3();
            args = new Bundle();
        }
        args.putBoolean("is_playlist", isPlaylist);
        detailFragment.setArguments(args);
        topFragment.navigate(detailFragment);
    }
}
