/*
 * Handles a tap on a song's download button. When songInfo.l() is non-empty, the download starts
 * at once on the tapping thread. Otherwise SongUrlResolver.resolveUrl runs first on a background
 * task, and the download follows only if it returns true. Both paths pass songInfo.q() and
 * songInfo.u() to AppUtils.reportExtraEvent after the download call.
 */
package app.playlist.dialog;

import android.text.TextUtils;
import android.view.View;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import app.ads.AppUtils;
import app.lyric.DownloadManager;
import app.media.MusicHelper;
import app.media.SongUrlResolver;

public class DownloadClickListener implements View.OnClickListener {
    public final SongInfo songInfo;

    public DownloadClickListener(app.adapter.BaseRecyclerAdapter holder, SongInfo songInfo) {
        this.songInfo = songInfo;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(songInfo.l())) {
            DownloadManager.download(songInfo);
            AppUtils.reportExtraEvent(songInfo.q(), songInfo.u());
        } else {
            // resolve the song url in the background before downloading
            tasks.BackgroundTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (SongUrlResolver.resolveUrl(App.instance, songInfo, true)) {
                            DownloadManager.download(songInfo);
                            AppUtils.reportExtraEvent(songInfo.q(), songInfo.u());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        MusicHelper.showLongToastRes(R.string.song_url_faild);
                    }
                }
            });
        }
    }
}
