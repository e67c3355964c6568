/*
 * Click handler in EqPlaylistDialog that switches the equalizer screen to the tapped song. It
 * finds the song in the static MusicEQActivity.playlist, releases the player, binds the song at
 * that index, and then dismisses the dialog.
 */
package app.playlist.dialog;

import android.view.View;

import com.lzx.starrysky.SongInfo;
import com.welvimex.musicmp3.ui.MusicEQActivity;

public final class SongSelectListener implements View.OnClickListener {
    public final EqPlaylistDialog owner;
    public final MusicEQActivity activity;
    public final SongInfo song;

    public SongSelectListener(EqPlaylistDialog owner, MusicEQActivity activity, SongInfo song) {
        this.owner = owner;
        this.activity = activity;
        this.song = song;
    }

    @Override
    public final void onClick(View v) {
        try {
            // indexOf writes -1 into currentIndex when the song is absent, so the player is left
            // alone but currentIndex still changes.
            if ((activity.currentIndex = MusicEQActivity.playlist.indexOf(song)) >= 0) {
                activity.playerView.release();
                activity.bindSong(MusicEQActivity.playlist.get(activity.currentIndex));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The dismissal is outside the try, so it also runs when the switch fails.
        owner.dismiss();
    }
}
