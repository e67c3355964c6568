package app.music.list;

import android.view.View;

import com.lzx.starrysky.SongInfo;

import app.media.MusicHelper;

public class PlaylistSongMenuClickListener implements View.OnClickListener {

    public final PlaylistSongFragment fragment;
    public final SongInfo song;

    public PlaylistSongMenuClickListener(PlaylistSongFragment playlistSongFragment, SongInfo song) {
        this.fragment = playlistSongFragment;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        MusicHelper.showSongMenu(fragment.activity, v, song);
    }
}
