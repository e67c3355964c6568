/*
 * Runnable that adds one song to the playlist identified by the group's title field. It then shows
 * a short toast naming the playlist by its artist field and posts an EmptyState event on the
 * default EventBus.
 */
package app.playlist.dialog;

import f.a.a.g_2;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import org.greenrobot.eventbus.EventBus;

import app.ads.AppUtils;
import app.media.MusicHelper;
import app.media.SongGroup;
import app.playback.EmptyState;

/**
 * 插入播放列表并显示一个提示toast
 */
public class ShowToastAndPostEvent implements Runnable {
    public final SongInfo song;
    public final SongGroup group;

    public ShowToastAndPostEvent(g_2.ListCallback owner, SongInfo song, SongGroup playlist) {
        this.song = song;
        this.group = playlist;
    }

    @Override
    public void run() {
        AppUtils.insertSongToPlaylist(song, group.title);
        // The toast text is the localized message, a single space, and then the group's artist
        // field.
        MusicHelper.showShortToast(App.instance.getResources().getString(R.string.in_y_music_to_playlist_yy) + " " + group.artist);
        EventBus.getDefault().post(new EmptyState());
    }
}
