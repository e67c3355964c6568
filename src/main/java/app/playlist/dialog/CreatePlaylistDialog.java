/*
 * Shows a text-input dialog that creates a playlist with the typed name and, when the fragment
 * arguments carry a Parcelable "song", adds that song to it. The input callback trims the name,
 * then runs the duplicate check and insert on BackgroundTask's default handler, so the content
 * resolver queries stay off the UI thread. Outcomes are reported by toast, and the EventBus event
 * is posted only after a new playlist row has been inserted.
 */
package app.playlist.dialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import tasks.BackgroundTask;
import app.ads.AppUtils;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import app.db.PlaylistListsTable;
import app.media.MusicHelper;
import app.playback.EmptyState;
import org.greenrobot.eventbus.EventBus;

public class CreatePlaylistDialog extends DialogFragment {

    public static final int FLAG_NONE = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        f.a.a.g_2.a_2 builder = new f.a.a.g_2.a_2(getActivity());
        builder.h(R.string.new_playlist);
        builder.i(ContextCompat.getColor(App.instance, R.color.popup_text_color));
        builder.b(ContextCompat.getColor(App.instance,R.color.popup_text_color));
        builder.f(R.string.create_text);
        builder.e(android.R.string.cancel);
        builder.G = ContextCompat.getColor(App.instance,R.color.body_color);
        // Plain text with the person-name variation and word capitalisation, so soft keyboards
        // start each word of the name in upper case.
        builder.M = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        f.a.a.g_2.c inputCallback = new f.a.a.g_2.c() {
            @Override
            public void a(f.a.a.g_2 dialog, CharSequence input) {
                // The callback can fire after the fragment has lost its activity; it then does
                // nothing.
                if (getActivity() == null) {
                    return;
                }
                // Input of only whitespace trims to empty and is ignored without any message.
                final String name = input.toString().trim();
                // A null song means the dialog was opened only to create a playlist, so only the
                // playlist row is inserted.
                final SongInfo song = getArguments().getParcelable("song");
                if (!name.isEmpty()) {
                    BackgroundTask.getDefaultHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            boolean success = true;
                            // 创建 播放列表
                            boolean exists;
                            // A name counts as taken only on an exact match in the name column;
                            // only the row count is read.
                            Cursor cursor = App.instance.getContentResolver().query(PlaylistListsTable.contentUri, null,
                                    "name=?", new String[]{name}, null);
                            try {
                                // A null cursor counts as no match, so the insert is still
                                // attempted.
                                exists = null != cursor && cursor.getCount() > 0;
                            } finally {
                                if (null != cursor) {
                                    cursor.close();
                                }
                            }
                            if (exists) {
                                MusicHelper.showShortToast(App.instance.getString(R.string.playlist_exits));
                                success = false;
                            } else {
                                // The id is the decimal string of the trimmed name's
                                // String.hashCode, so the same name always yields the same id. The
                                // song link below computes it the same way, so it points at this
                                // row.
                                String playlistId = String.valueOf(name.hashCode());
                                ContentValues values = new ContentValues(2);
                                values.put("id", playlistId);
                                values.put("name", name);
                                App.instance.getContentResolver().insert(PlaylistListsTable.contentUri, values);
                                String tips;
                                if (song != null) {
                                    // The toast names the playlist the song was added to.
                                    AppUtils.insertSongToPlaylist(song, String.valueOf(name.hashCode()));
                                    tips = App.instance.getResources().getString(R.string.in_y_music_to_playlist_yy) + ' ' + name;
                                } else {
                                    tips = App.instance.getResources().getString(R.string.create_playlist_success);
                                }
                                MusicHelper.showShortToast(tips);
                            }

                            // 数据发生了修改
                            if (success) {
                                // 通知列表刷新数据源
                                EventBus.getDefault().post(new EmptyState());
                            }
                        }
                    });
                }
            }
        };
        builder.d(builder.a.getText(R.string.playlist_empty_name), null, false, inputCallback);
        return new f.a.a.g_2(builder);
    }
}
