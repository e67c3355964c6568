/*
 * Click handler for the menu button of a song row in ArtistSongFragment; it passes the fragment's
 * activity, the clicked view and that row's song to MusicHelper.showSongMenu.
 */
package app.music.list;

import android.view.View;

import com.lzx.starrysky.SongInfo;

import app.media.MusicHelper;

public class ArtistMenuListener implements View.OnClickListener {
    public final ArtistSongFragment fragment;
    public final SongInfo song;

    public ArtistMenuListener(ArtistSongFragment fragment, SongInfo song) {
        this.fragment = fragment;
        this.song = song;
    }

    @Override
        public void onClick(View view) {
            MusicHelper.showSongMenu(fragment.activity, view, song);
        }
}
