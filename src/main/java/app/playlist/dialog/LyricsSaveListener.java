/*
 * Click handler that starts a new lyric search with the title and artist the user typed. It
 * switches the LyricFragment views into a searching state and loads an empty lyric into the
 * LrcView. It then calls LyricsLoader.loadLyricsAsync, passing four of the fragment's views only
 * as weak references so the pending load does not keep them reachable, and finally dismisses the
 * search dialog.
 */
package app.playlist.dialog;

import android.view.View;
import android.widget.EditText;

import f.a.a.g_2;
import com.lzx.starrysky.SongInfo;

import app.home.LyricFragment;
import app.lyric.LyricsLoader;
import me.wcy.lrcview.LrcView;

import java.lang.ref.WeakReference;

public final class LyricsSaveListener implements View.OnClickListener {
    public final LyricSearchDialog searchDialog;
    public final LyricFragment fragment;
    public final SongInfo song;
    public final EditText titleInput;
    public final EditText artistInput;

    public LyricsSaveListener(LyricSearchDialog searchDialog, LyricFragment fragment, SongInfo song, EditText titleInput, EditText artistInput) {
        this.searchDialog = searchDialog;
        this.fragment = fragment;
        this.song = song;
        this.titleInput = titleInput;
        this.artistInput = artistInput;
    }

    @Override
    public final void onClick(View v) {
        String title = titleInput.getText().toString();
        String artist = artistInput.getText().toString();
        fragment.lyricTextView.setVisibility(View.VISIBLE);
        fragment.lyricTextView.setText("");
        fragment.searchButton.setVisibility(View.GONE);
        fragment.lrcView.setVisibility(View.VISIBLE);
        fragment.searchTips.setVisibility(View.VISIBLE);
        LrcView lrcView = fragment.lrcView;
        lrcView.loadLrc("", null);
        // The typed title and artist are passed as they are, possibly empty; no trimming or
        // checking is done here.
        LyricsLoader.loadLyricsAsync(song.q(), song.e(), new WeakReference<>(fragment.lrcView), new WeakReference<>(fragment.searchTips),
                new WeakReference<>(fragment.searchButton), new WeakReference<>(fragment.lyricTextView), title, artist);
        g_2 dialog = searchDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
