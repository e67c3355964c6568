/*
 * Click handler for the menu button of a song row in PlaylistSongFragment2; it shows the song menu
 * anchored to the clicked view in the fragment's activity.
 */
package app.music.list;

import android.view.View;

import com.lzx.starrysky.SongInfo;

import app.media.MusicHelper;

public class PlaylistMenuListener implements View.OnClickListener {
    public final SongInfo song;
    public final PlaylistSongFragment2 fragment;

    public PlaylistMenuListener(PlaylistSongFragment2 fragment, SongInfo song) {
        this.fragment = fragment;
        this.song = song;
    }

    @Override
        public void onClick(View view) {
            MusicHelper.showSongMenu(fragment.activity, view, song);
        }
}
