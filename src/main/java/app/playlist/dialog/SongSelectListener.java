package app.playlist.dialog;

import android.view.View;

import com.lzx.starrysky.SongInfo;
import com.welvimex.musicmp3.ui.MusicEQActivity;

public final class SongSelectListener implements View.OnClickListener {
    public final EqPlaylistDialog.SongAdapter owner;
    public final MusicEQActivity activity;
    public final SongInfo song;

    public SongSelectListener(EqPlaylistDialog.SongAdapter owner, MusicEQActivity activity, SongInfo song) {
        this.owner = owner;
        this.activity = activity;
        this.song = song;
    }

    @Override
    public final void onClick(View v) {
        try {
            if ((activity.currentIndex = MusicEQActivity.songList.indexOf(song)) < MusicEQActivity.songList.size()) {
                activity.player.release();
                activity.playSong(MusicEQActivity.songList.get(activity.currentIndex));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        owner.dialog.dismiss();
    }
}
