/*
 * Bottom sheet that offers download or play for one song out of a list and fills its ad_content
 * slot with an ad view. Download goes through startDownload, which checks
 * AppUtils.hasPrimaryPermission first. It then either opens DownloadQualityDialog for one source
 * type or runs DownloadTask through BackgroundTask. Play passes the whole list and the song's
 * index to e_2.d().e.
 */
package app.playlist.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.vungle.ActivityHelper;
import ads.vungle.AdManager;
import ads.recommend.RecommendAds;
import tasks.BackgroundTask;
import app.ads.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import app.lyric.LyricsSettings;
import app.media.MusicHelper;

import java.util.ArrayList;

/**
 * 歌曲下载工具窗口
 */
public class DownloadDialog extends BottomSheetDialog {

    public SongInfo songInfo;
    public Context context;

    public DownloadDialog(Context context, SongInfo songInfo, ArrayList<SongInfo> songLists) {
        super(context, R.style.MusicButtomAnimationStyle);
        this.context = context;
        this.songInfo = songInfo;
        // When any lyric feature is enabled the window is marked FLAG_SECURE, which blocks
        // screenshots and screen recording of this sheet.
        if (LyricsSettings.isAnyLyricEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        this.setContentView(R.layout.download_dialog_layout);
        TextView song_name_tv = findViewById(R.id.song_name_tv);
        song_name_tv.setText(songInfo.q());
        findViewById(R.id.download_viewgroup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The sheet closes before work starts. Any exception is only logged, so a tap
                    // cannot crash the app.
                    dismiss();
                    startDownload(DownloadDialog.this);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
        findViewById(R.id.play_viewgroup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                    // indexOf relies on SongInfo equality. A song missing from the list gives -1,
                    // which is passed on unchanged.
                    int position = songLists.indexOf(songInfo);
                    f.p.b.e_2.d().e(songLists, position);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
        FrameLayout adContent = findViewById(R.id.ad_content);
        // The cast requires the context to be an Activity; any other context throws here and the
        // sheet is not built.
        Activity ac = (Activity) context;
        // Ad sources are tried in order: the AdManager native view, then ActivityHelper's cached
        // view, then a recommendation view. The first non-null one replaces anything already in
        // the container.
        View ad = AdManager.getNativeAdView(ac);
        if (ad == null) {
            ad = ActivityHelper.getCachedAdView();
            if (ad == null) {
                ad = RecommendAds.createRecommendView(ac);
            }
        }
        if (ad != null) {
            adContent.removeAllViews();
            adContent.addView(ad);
        }
    }

    public static void startDownload(final DownloadDialog dialog) {
        if (!AppUtils.hasPrimaryPermission(App.instance)) {
            MusicHelper.showShortToastRes(R.string.downmusic_permission_tips);
            return;
        }
        if (dialog.songInfo != null) {
            // Only songs whose u() equals this constant get the quality picker. If building or
            // showing the picker throws, the code falls through to the plain DownloadTask.
            if ("msv_ysmic_musdic".equals(dialog.songInfo.u())) {
                try {
                    DownloadQualityDialog qualityDdownloadload =  new DownloadQualityDialog((Activity) dialog.context, dialog.songInfo);
                    qualityDdownloadload.show();
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // DownloadTask calls SongUrlResolver before downloading, so it runs through
            // BackgroundTask rather than inside the click.
            BackgroundTask.execute(new DownloadTask(dialog));
        }
    }
}
