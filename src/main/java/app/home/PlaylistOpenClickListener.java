package app.home;

import android.os.Bundle;
import android.view.View;

import app.lyric.GenreSection;
import base.ActivityHolder;
import base.NavigableFragment;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

public final class PlaylistOpenClickListener implements View.OnClickListener {

    public final PlaylistFragmentHolder.GenreDelegate parent;
    public final GenreSection playlistItem;

    public PlaylistOpenClickListener(PlaylistFragmentHolder.GenreDelegate parent, GenreSection playlistItem) {
        this.parent = parent;
        this.playlistItem = playlistItem;
    }

    @Override
    public final void onClick(View view) {
        boolean isForYou = this.playlistItem.title.equals(App.instance.getString(R.string.playlist_for_you));
        ActivityHolder fragment = this.parent.fragment;
        NavigableFragment topFragment;
        boolean isPlaylist;
        PlaylistDetailFragment detailFragment;
        Bundle args;
        if (isForYou) {
            int index = PlaylistFragmentHolder.PAGE_INDEX;
            topFragment = fragment.activity.getFragmentHost().getTopFragment();
            isPlaylist = true;
            detailFragment = new PlaylistDetailFragment();
            args = new Bundle();
        } else {
            int index = PlaylistFragmentHolder.PAGE_INDEX;
            topFragment = fragment.activity.getFragmentHost().getTopFragment();
            isPlaylist = false;
            detailFragment = new PlaylistDetailFragment();
            args = new Bundle();
        }
        args.putBoolean("is_playlist", isPlaylist);
        detailFragment.setArguments(args);
        topFragment.start(detailFragment);
    }
}
