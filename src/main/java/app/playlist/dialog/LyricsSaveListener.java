package app.playlist.dialog;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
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
        fragment.tipText.setVisibility(View.VISIBLE);
        fragment.tipText.setText("");
        fragment.noLyricView.setVisibility(View.GONE);
        fragment.lrcView.setVisibility(View.VISIBLE);
        fragment.lyricLayout.setVisibility(View.VISIBLE);
        LrcView lrcView = fragment.lrcView;
        lrcView.loadLrc("", null);
        LyricsLoader.search(song.q(), song.e(), new WeakReference<>(fragment.lrcView), new WeakReference<>(fragment.lyricLayout),
                new WeakReference<>(fragment.noLyricView), new WeakReference<>(fragment.tipText), title, artist);
        MaterialDialog dialog = searchDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
