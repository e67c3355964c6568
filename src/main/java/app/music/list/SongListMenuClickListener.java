package app.music.list;

import android.view.View;

import com.lzx.starrysky.SongInfo;

import app.media.MusicHelper;

public class SongListMenuClickListener implements View.OnClickListener {

    public final SongListFragment fragment;
    public final SongInfo song;

    public SongListMenuClickListener(SongListFragment songListFragment, SongInfo song) {
        this.fragment = songListFragment;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        MusicHelper.showSongMenu(fragment.activity, v, song);
    }
}
