/*
 * Click handler that starts MusicEQActivity for one song, handing it the song together with the
 * item list of the fragment it was built for.
 */
package app.music.list;

import android.view.View;

import com.lzx.starrysky.SongInfo;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.MusicEQActivity;

public class ArtistEqualizerListener implements View.OnClickListener {

    public final SongInfo song;
    public final ArtistSongFragment fragment;

    public ArtistEqualizerListener(ArtistSongFragment fragment, SongInfo song) {
        this.fragment = fragment;
        this.song = song;

    }

    @Override
    public void onClick(View view) {
        // fragment.items is read on each click, so the activity gets the list as it is at tap
        // time.
        MusicEQActivity.startWithList(App.instance, song, fragment.items);
    }
}
