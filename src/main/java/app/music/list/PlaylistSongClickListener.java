package app.music.list;

import android.view.View;

import com.lzx.starrysky.SongInfo;
import com.welvimex.musicmp3.ui.MusicEQActivity;

public class PlaylistSongClickListener implements View.OnClickListener {

    public final PlaylistSongFragment fragment;
    public final SongInfo song;

    public PlaylistSongClickListener(PlaylistSongFragment playlistSongFragment, SongInfo song) {
        this.fragment = playlistSongFragment;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        MusicEQActivity.startWithList(fragment.activity, song, fragment.items);
    }
}
