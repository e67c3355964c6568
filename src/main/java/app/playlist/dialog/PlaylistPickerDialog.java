/*
 * Dialog fragment for adding one song to a playlist. onCreateDialog loads the playlists from
 * PlaylistListDao and builds a list with a "new playlist" entry first, followed by each playlist's
 * artist field, then installs a selection callback. Entry 0 opens CreatePlaylistDialog and
 * forwards the song; any other entry inserts the song into the matching playlist through
 * ShowToastAndPostEvent. The song comes in through newInstance under the "songs" key.
 */
package app.playlist.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import f.a.a.g_2;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import app.db.PlaylistListDao;
import app.media.SongGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择播放列表对话框
 *
 */
public class PlaylistPickerDialog extends DialogFragment {
    /**
     * Filled in onCreateDialog and read later by the selection callback; shown entry i maps to
     * playlists.get(i - 1), so the list must not change while the dialog is open.
     */
    public List<SongGroup> playlists;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        playlists = PlaylistListDao.queryPlaylistLists();

        // One extra slot holds the leading "new playlist" entry. With 3 playlists, items has
        // length 4 and entries 1 to 3 show playlists 0 to 2.
        final CharSequence[] items = new CharSequence[playlists.size() + 1];
        items[0] = getActivity().getResources().getString(R.string.new_playlist);

        for (int index = 1; index < items.length; index++) {
            items[index] = playlists.get(index - 1).artist;
        }
        g_2.a_2 builder = new g_2.a_2(getActivity());
        builder.h(R.string.add_playlist_tv);
        builder.i(ContextCompat.getColor(App.instance, R.color.popup_text_color));
        builder.b(ContextCompat.getColor(App.instance, R.color.popup_text_color));
        // Throws IllegalStateException when builder.o is already set, before any items are added.
        if (builder.o != null) {
            throw new IllegalStateException("You cannot set items() when you're using a custom view.");
        }
        Collections.addAll(builder.l = new ArrayList<>(), items);
        builder.G = ContextCompat.getColor(App.instance, R.color.body_color);

        builder.w = new g_2.ListCallback() {
            @Override
            public void onSelection(g_2 dialog, View itemView, int position, CharSequence text) {
                try {
                    dialog.dismiss();
                    if (position == 0) {
                        CreatePlaylistDialog createDialog = new CreatePlaylistDialog();
                        Bundle args = new Bundle();
                        args.putString("name", App.instance.getPackageName());
                        // The song is forwarded under "song" (singular), read from this dialog's
                        // "songs" argument.
                        args.putParcelable("song", getArguments().getParcelable("songs"));
                        createDialog.setArguments(args);
                        createDialog.show(getParentFragmentManager(), "CREATE_PLAYLIST");
                    } else {
                        //处理数据
                        SongInfo song = getArguments().getParcelable("songs");
                        // position - 1 removes the offset added by the leading entry.
                        new ShowToastAndPostEvent(this, song, playlists.get(position - 1)).run();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };

        return new g_2(builder);
    }

    public static PlaylistPickerDialog newInstance(SongInfo song) {
        PlaylistPickerDialog dialog = new PlaylistPickerDialog();
        Bundle args = new Bundle();
        args.putParcelable("songs", song);
        dialog.setArguments(args);
        return dialog;
    }
}
