/*
 * Background job that downloads the song held by a DownloadDialog and reports the event. For one
 * u() value it downloads at once. Otherwise it first asks SongUrlResolver to resolve the URL, and
 * downloads when that returns true or l() is already non-empty.
 */
package app.playlist.dialog;

import android.text.TextUtils;

import app.ads.AppUtils;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import app.lyric.DownloadManager;
import app.media.MusicHelper;
import app.media.SongUrlResolver;

public class DownloadTask implements Runnable {

    public final DownloadDialog dialog;

    @Override
    public void run() {
        if ("ssdsdoundc_mic".equals(dialog.songInfo.u())) {
            DownloadManager.download(dialog.songInfo);
            AppUtils.reportExtraEvent(dialog.songInfo.q(), dialog.songInfo.u());
            return;
        }
        try {
            if (SongUrlResolver.resolveUrl(App.instance,dialog.songInfo, true)
                    || !TextUtils.isEmpty(dialog.songInfo.l())) {
                DownloadManager.download(dialog.songInfo);
                AppUtils.reportExtraEvent(dialog.songInfo.q(), dialog.songInfo.u());
            }
        } catch (Throwable throwable) {
            // A failure while resolving or downloading is shown as a long toast and is not passed
            // on.
            throwable.printStackTrace();
            MusicHelper.showLongToastRes(R.string.song_url_faild);
        }
    }

    public DownloadTask(DownloadDialog dialog) {
        this.dialog = dialog;
    }
}
