package app.media;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MenuItem;

import app.StringDecoder;
import app.playlist.dialog.DownloadQualityDialog;
import app.playlist.dialog.PlaylistPickerDialog;
import app.lyric.DownloadManager;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

public final class SongMenuClickListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final SongInfo songInfo;
    public final Activity activity;

    public SongMenuClickListener(SongInfo info, Activity activity) {
        this.songInfo = info;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_playlist: {
                PlaylistPickerDialog.newInstance(songInfo).show(((k.c.a.e_2) activity).getSupportFragmentManager(),
                        StringDecoder.decode("ZQcnIgs0D0UaLx8XEA=="));
                return false;
            }
            case R.id.action_ringtone: {
                if (app.ads.AppUtils.checkWriteSettingsPermission(activity, 102)) {
                    MusicHelper.setRingtone(App.instance, songInfo.r(), songInfo.q());
                }
                return false;
            }
            case R.id.action_download: {
                if (StringDecoder.decode("SRA1KR0XDk0AHBsRFwdNAA==").equals(songInfo.u())) {
                    try {
                        new DownloadQualityDialog(activity, songInfo).show();
                        return false;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                if (!TextUtils.isEmpty(songInfo.l())) {
                    DownloadManager.download(songInfo);
                    app.ads.AppUtils.reportExtraEvent(songInfo.q(), songInfo.u());
                    return false;
                }

                // Resolve the song URL in the background before downloading.
                tasks.BackgroundTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            boolean result = SongUrlResolver.resolveUrl(App.instance, songInfo, true);
                            if (!result) {
                                return;
                            }

                            DownloadManager.download(songInfo);
                            app.ads.AppUtils.reportExtraEvent(songInfo.q(), songInfo.u());
                        } catch (Throwable e) {
                            e.printStackTrace();
                            MusicHelper.showLongToastRes(R.string.song_url_faild);
                        }
                    }
                });
                return false;
            }
            case R.id.action_share: {
                MusicHelper.shareSong(songInfo, activity);
                break;
            }
        }
        return false;
    }
}
