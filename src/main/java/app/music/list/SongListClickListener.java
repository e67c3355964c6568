package app.music.list;

import android.view.View;

import com.lzx.starrysky.SongInfo;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.MusicEQActivity;

public class SongListClickListener implements View.OnClickListener {

    public final SongListFragment fragment;
    public final SongInfo song;

    public SongListClickListener(SongListFragment songListFragment, SongInfo song) {
        this.fragment = songListFragment;
        this.song = song;
    }

    @Override
    public void onClick(View v) {
        MusicEQActivity.startWithList(App.instance, song, fragment.items);
    }
}
