/*
 * Builds a dialog that loads a song's download sources in the background and lets the user pick a
 * quality for audio or for MV. startLoading runs urlLoader; a non-null result pair becomes
 * sourceUrls, with the audio list first and the MV list second, and decides which quality buttons
 * are visible. The two radio buttons switch between those lists. When the loader settles on a
 * single URL instead, it stores it in parsedUrl and posts AdDownloadRunnable, which downloads
 * directly. A Vungle ad and an AppLovin MAX rewarded ad are preloaded in the constructor.
 */
package app.playlist.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import ads.vungle.VungleHelper;
import ads.vungle.VungleLoadLogger;
import com.ads.core.applovin.RewardedAdLoader;
import com.applovin.mediation.ads.MaxRewardedAd;
import tasks.AsyncLoadTask;
import tasks.BackgroundTask;
import app.ads.AppUtils;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import app.StringDecoder;
import app.lyric.ApiClient;
import app.lyric.DownloadManager;
import app.lyric.LyricsSettings;
import app.lyric.SearchClient;
import app.lyric.SongFetcher;
import app.media.MusicHelper;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import java.util.List;

public class DownloadQualityDialog {
    public static final String TAG = "l";
    public Activity activity;
    public SongInfo songInfo;
    public View contentView;
    /**
     * Stays null until show() runs, so the cancel button and AdDownloadRunnable check it before
     * dismissing.
     */
    public f.a.a.g_2 dialog;
    public PlayAdCallback adCallback;
    public View standQuality;
    public View highQuality;
    public View downloadContent;
    public TextView tipsText;
    public View loadingView;
    public RewardedAdLoader rewardedAdLoader;
    public View superHighQuality;
    public View loadingIndicator;
    public View downloadControls;
    public AsyncLoadTask<Pair<List<n.e.a.a.v.a_2>, List<n.e.a.a.v.n_2>>> urlLoader;
    /**
     * Null until a load returns a pair. onQualitySelected then does nothing, and the visibility
     * updaters treat null as nothing to offer.
     */
    public Pair<List<n.e.a.a.v.a_2>, List<n.e.a.a.v.n_2>> sourceUrls;
    /**
     * Starts empty; it is written by the background loader and read by AdDownloadRunnable on the
     * UI thread.
     */
    public String parsedUrl = "";
    public MaterialRadioButton mvRadioButton;
    public MaterialRadioButton audioRadioButton;

    public DownloadQualityDialog(Activity activity, SongInfo songInfo) {
        this.activity = activity;
        this.songInfo = songInfo;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        contentView = layoutInflater.inflate(R.layout.download_quality_dialog, null);
        try {
            // A Vungle load is requested only when no ad is ready for the placement. Failures are
            // logged and the dialog still opens.
            String placementId = VungleHelper.defaultPlacement;
            if (!Vungle.canPlayAd(placementId)) {
                Vungle.loadAd(placementId, new VungleLoadLogger());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        TextView songNameText = contentView.findViewById(R.id.song_name_tv);
        songNameText.setText(songInfo.q());
        View radioLinear = contentView.findViewById(R.id.radio_linear);
        // The audio/MV choice row is shown only when isUseLocalLyric() is true; otherwise audio
        // stays selected, as set below.
        radioLinear.setVisibility(LyricsSettings.isUseLocalLyric()? View.VISIBLE : View.GONE);

        standQuality = contentView.findViewById(R.id.stand_quality);
        standQuality.setOnClickListener(new ConfirmModeListener(this));
        highQuality = contentView.findViewById(R.id.hight_quality);
        highQuality.setOnClickListener(new AdThenModeListener(this));
        rewardedAdLoader = new RewardedAdLoader();
        try {
            // The MAX ad unit id comes from StringDecoder. When it decodes to empty, no rewarded
            // ad is created or loaded.
            if (!TextUtils.isEmpty(StringDecoder.decode("RVN2QgZXBhVRekJUUVoRBw=="))) {
                rewardedAdLoader.rewardedAd = MaxRewardedAd.getInstance(StringDecoder.decode("RVN2QgZXBhVRekJUUVoRBw=="), activity);
                rewardedAdLoader.rewardedAd.loadAd();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        superHighQuality = contentView.findViewById(R.id.super_hight_quality);
        superHighQuality.setOnClickListener(new RewardAdListener(this));

        downloadContent = contentView.findViewById(R.id.download_content);
        mvRadioButton = contentView.findViewById(R.id.mv_radio_btn);
        mvRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                // Checking MV unchecks audio first. The audio listener then runs with false and
                // applies the audio layout, after which this update runs last, so the MV layout is
                // what remains.
                if (selected) {
                    audioRadioButton.setChecked(false);
                }
                updateMvQualityViews(DownloadQualityDialog.this);
            }
        });
        audioRadioButton = contentView.findViewById(R.id.audio_radio_btn);
        // Checked before its listener is attached, so this initial state triggers no visibility
        // update while sourceUrls is still null.
        audioRadioButton.setChecked(true);
        audioRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                if (selected) {
                    mvRadioButton.setChecked(false);
                }
                updateAudioQualityViews(DownloadQualityDialog.this);
            }
        });
        loadingView = contentView.findViewById(R.id.loading_view);
        downloadControls = contentView.findViewById(R.id.download_ctl_view);
        tipsText = contentView.findViewById(R.id.download_tips);
        loadingIndicator = contentView.findViewById(R.id.loading);
        contentView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // begin to loading source url
                startLoading();
            }
        });
        contentView.findViewById(R.id.cancel2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // begin to loading source url
        startLoading();
    }

    /**
     * For MV, three or more sources show standard and high, and one or two show only standard;
     * super-high is always hidden. Example: 2 MV sources show only the standard button. INVISIBLE
     * keeps each button's space in the layout.
     */
    public static void updateMvQualityViews(DownloadQualityDialog dQualityDialog) {
        if (dQualityDialog.sourceUrls != null && dQualityDialog.sourceUrls.second != null && dQualityDialog.sourceUrls.second.size() > 0) {
            if (dQualityDialog.sourceUrls.second.size() >= 3) {
                dQualityDialog.highQuality.setVisibility(View.VISIBLE);
                dQualityDialog.standQuality.setVisibility(View.VISIBLE);
            } else {
                dQualityDialog.standQuality.setVisibility(View.VISIBLE);
                dQualityDialog.highQuality.setVisibility(View.INVISIBLE);
            }
        } else {
            dQualityDialog.highQuality.setVisibility(View.INVISIBLE);
            dQualityDialog.standQuality.setVisibility(View.INVISIBLE);
        }
        dQualityDialog.superHighQuality.setVisibility(View.INVISIBLE);
    }

    /**
     * Same rule for audio, except three or more sources also show super-high. Example: 3 audio
     * sources show all three buttons, 1 shows only standard.
     */
    public static void updateAudioQualityViews(DownloadQualityDialog dQualityDialog) {
        if (dQualityDialog.sourceUrls != null && dQualityDialog.sourceUrls.first != null && dQualityDialog.sourceUrls.first.size() > 0) {
            if (dQualityDialog.sourceUrls.first.size() >= 3) {
                dQualityDialog.highQuality.setVisibility(View.VISIBLE);
                dQualityDialog.standQuality.setVisibility(View.VISIBLE);
                dQualityDialog.superHighQuality.setVisibility(View.VISIBLE);
            } else {
                dQualityDialog.standQuality.setVisibility(View.VISIBLE);
                dQualityDialog.highQuality.setVisibility(View.INVISIBLE);
                dQualityDialog.superHighQuality.setVisibility(View.INVISIBLE);
            }
        } else {
            dQualityDialog.highQuality.setVisibility(View.INVISIBLE);
            dQualityDialog.standQuality.setVisibility(View.INVISIBLE);
            dQualityDialog.superHighQuality.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * qualityIndex indexes the MV list when MV is checked, otherwise the audio list. An index past
     * the end falls back to entry 0; for example, index 2 with two sources downloads the first
     * one.
     */
    public final void onQualitySelected(int qualityIndex) {
        if (sourceUrls == null) {
            return;
        }
        String url = (mvRadioButton.isChecked() ? (sourceUrls.second.size() > qualityIndex ? sourceUrls.second.get(qualityIndex) : sourceUrls.second.get(0)) : (sourceUrls.first.size() > qualityIndex ? sourceUrls.first.get(qualityIndex) : sourceUrls.first.get(0))).url;
        // Nothing is downloaded when the chosen entry has an empty url.
        if (songInfo != null && !TextUtils.isEmpty(url)) {
            songInfo.D(url);
            if (mvRadioButton.isChecked()) {
                // F gets whether the MV list was used, set before the download starts.
                songInfo.F(true);
            } else {
                songInfo.F(false);
            }

            DownloadManager.download(songInfo);
            AppUtils.reportExtraEvent(songInfo.q(), songInfo.u());
        }
    }

    /**
     * Must run after construction, because it wraps the already built contentView. Dismissing
     * cancels any loader that is still running.
     */
    public void show() {
        f.a.a.g_2.a_2 builder = new f.a.a.g_2.a_2(activity);
        builder.c(contentView, false);
        dialog = new f.a.a.g_2(builder);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (urlLoader != null) {
                    BackgroundTask.cancel(urlLoader);
                }
            }
        });
    }

    /**
     * Called from the constructor and the retry button. It resets the view to the loading state
     * and cancels any earlier loader before replacing it.
     */
    public final void startLoading() {
        // begin to loading source url
        loadingIndicator.setVisibility(View.VISIBLE);
        tipsText.setText(R.string.parse_url);
        loadingView.setVisibility(View.VISIBLE);
        downloadControls.setVisibility(View.GONE);
        downloadContent.setVisibility(View.INVISIBLE);
        if (songInfo == null) {
            return;
        }
        if (urlLoader != null) {
            BackgroundTask.cancel(urlLoader);
        }
        urlLoader = new AsyncLoadTask<Pair<List<n.e.a.a.v.a_2>, List<n.e.a.a.v.n_2>>>() {
            @Override
            public Pair<List<n.e.a.a.v.a_2>, List<n.e.a.a.v.n_2>> doInBackground() throws InterruptedException {
                Pair<List<n.e.a.a.v.a_2>, List<n.e.a.a.v.n_2>> resultList = null;
                try {
                    // An exception from loadSources leaves resultList null, which leads to the
                    // single-URL fallbacks below.
                    resultList = SongFetcher.loadSources(songInfo.v());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                // Three outcomes. A null result tries the fallbacks and returns null. A pair whose
                // first list is non-null, or whose second list is null or empty, is returned as
                // is. Otherwise the first MV url is used directly and null is returned.
                if (resultList == null || resultList.first != null || resultList.second == null || resultList.second.size() <= 0) {
                    if (resultList == null) {
                        try {
                            // The fallbacks run in order, ApiClient with the stripped v() value
                            // and then SearchClient; the first non-empty result is kept.
                            parsedUrl = ApiClient.getPlayUrl(MusicHelper.stripPrefix(songInfo.v()));
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        if (TextUtils.isEmpty(parsedUrl)) {
                            parsedUrl = SearchClient.findLyrics(songInfo.v());
                        }
                        if (!TextUtils.isEmpty(parsedUrl) && !TextUtils.isEmpty(parsedUrl)) {
                            // Posted to the UI thread because the runnable dismisses the dialog
                            // and may show ads.
                            BackgroundTask.runOnUiThread(new AdDownloadRunnable(DownloadQualityDialog.this));
                        }
                        // A null result reaches onPostExecute, which shows the failed state with
                        // retry even when a URL was found and the direct download was posted.
                        return resultList;
                    }
                    // A non-null pair reaches onPostExecute and becomes sourceUrls.
                    return resultList;
                } else {
                    // Reached only when the first list is null and the second is non-empty. Its
                    // first entry is downloaded directly and no quality choice is offered.
                    parsedUrl = resultList.second.get(0).url;
                    if (!TextUtils.isEmpty(parsedUrl) && !TextUtils.isEmpty(parsedUrl)) {
                        BackgroundTask.runOnUiThread(new AdDownloadRunnable(DownloadQualityDialog.this));
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Pair<List<n.e.a.a.v.a_2>, List<n.e.a.a.v.n_2>> lists) {
                try {
                    // Failure means a null pair, or both lists null or empty. In that case only
                    // the spinner is hidden, loadingView stays up with the failure text, and the
                    // retry and cancel controls appear.
                    if (lists == null || (lists.second == null || lists.second.size() <= 0) && (lists.first == null || lists.first.size() <= 0)) {
                        // loading faild
                        downloadContent.setVisibility(View.INVISIBLE);
                        loadingIndicator.setVisibility(View.GONE);
                        tipsText.setText(R.string.song_url_faild);
                        downloadControls.setVisibility(View.VISIBLE);
                    } else {
                        loadingView.setVisibility(View.GONE);
                        downloadContent.setVisibility(View.VISIBLE);
                        sourceUrls = lists;
                        // The visible buttons follow whichever radio button is checked when the
                        // result arrives.
                        if (audioRadioButton.isChecked()) {
                            updateAudioQualityViews(DownloadQualityDialog.this);
                        } else {
                            updateMvQualityViews(DownloadQualityDialog.this);
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
        BackgroundTask.execute(urlLoader);
    }
}
