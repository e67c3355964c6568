package app.music.list;

import android.view.View;

import com.lzx.starrysky.SongInfo;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.MusicEQActivity;

public class SongEqClickListener implements View.OnClickListener {

    public final OnlineSongFragment fragment;
    public final SongInfo song;

    public SongEqClickListener(OnlineSongFragment onlineSongFragment, SongInfo song) {
        this.fragment = onlineSongFragment;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        MusicEQActivity.startWithList(App.instance, song, fragment.items);
    }
}
