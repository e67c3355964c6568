package app.music.list;

import android.view.View;

import com.lzx.starrysky.SongInfo;

import app.media.MusicHelper;

public class SongMenuClickListener implements View.OnClickListener {

    public final OnlineSongFragment fragment;
    public final SongInfo song;

    public SongMenuClickListener(OnlineSongFragment onlineSongFragment, SongInfo song) {
        this.fragment = onlineSongFragment;
        this.song = song;

    }

    @Override
    public void onClick(View v) {
        MusicHelper.showSongMenu(fragment.activity, v, song);
    }
}
