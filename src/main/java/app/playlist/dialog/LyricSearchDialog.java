/*
 * Builds the lyric search view. It inflates the layout and pre-fills the song and singer fields
 * from the SongInfo. The OK button gets a LyricsSaveListener holding both editable fields, the
 * fragment and the song, and Cancel gets a DismissDialogListener.
 */
package app.playlist.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import app.home.LyricFragment;

/**
 * 音频歌词搜索并保存窗口
 */
public class LyricSearchDialog {

    public Activity activity;
    public View contentView;
    public f.a.a.g_2 dialog;

    public LyricSearchDialog(Activity activity, SongInfo info, LyricFragment lfragment) {
        this.activity = activity;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Inflated with a null parent, so the layout's root layout parameters are not applied
        // here.
        contentView = layoutInflater.inflate(R.layout.lyric_search_dilaog, null);
        EditText editSong = contentView.findViewById(R.id.edit_song);
        editSong.setText(info.q());
        EditText editSinger = contentView.findViewById(R.id.edit_singer);
        editSinger.setText(info.e());

        contentView.findViewById(R.id.cancel).setOnClickListener(new DismissDialogListener(this));
        contentView.findViewById(R.id.ok).setOnClickListener(new LyricsSaveListener(this, lfragment, info, editSong, editSinger));
    }
}
