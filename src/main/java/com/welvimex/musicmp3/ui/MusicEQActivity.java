package com.welvimex.musicmp3.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.lzx.starrysky.SongInfo;
import com.bralerex.materialdialogs.RatingActivity;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.widget.PlayPauseView;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.ads.UnityAds;

import app.StringDecoder;
import app.ads.AppUtils;
import k.c.a.e_2;
import app.db.DownloadedTable;
import app.home.EqBackgroundPlayListener;
import app.home.EqCloseClickListener;
import app.home.EqualizerRefreshListener;
import app.home.FinishActivityListener;
import app.home.PlayModeClickListener;
import app.home.SaveAndExitListener;
import app.home.ShowEqualizerDialogListener;
import app.playlist.dialog.PlaylistPickerDialog;
import app.lyric.ApiClient;
import app.lyric.DownloadManager;
import app.lyric.LyricsSettings;
import app.lyric.SearchClient;
import app.lyric.SongFetcher;
import app.login.LoginState;
import app.media.AppSettings;
import app.media.MusicHelper;
import app.media.UnityAdsInitializer;
import app.media.UnityAdsLoadCallbackNoop;
import player.PlayerManager;
import tasks.AsyncLoadTask;
import tasks.BackgroundTask;
import app.util.ResourceCleaner;
import app.config.flags.AdSwitch;
import ads.vungle.AdManager;
import ads.vungle.ActivityHelper;
import ads.vungle.DownloadController;
import ads.vungle.InterstitialLoadListener;
import ads.vungle.VungleHelper;
import ads.vungle.interstitial.InterstitialManager;
import ads.recommend.RecommendAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicEQActivity extends e_2 {

    public static boolean isForeground = false;

    public static final String TAG = MusicEQActivity.class.getSimpleName();

    public VideoView playerView;
    public StandardVideoController videoController;
    public SeekBar progressBar;
    public ImageView prevButton;
    public ImageView nextButton;
    public PlayPauseView playPauseView;
    public ImageView playModeButton;
    public View loadingView;
    public long seekPosition;
    public FrameLayout adContainer;
    public Toolbar toolbar;
    public AsyncLoadTask<String> urlTask;

    public int currentIndex = 0;
    public Random random = new Random();
    public TextView titleView;
    public TextView artistView;
    public TextView progressView;
    public TextView durationView;

    public boolean isSeeking = false;

    public static ArrayList<SongInfo> playlist = new ArrayList<>();
    public SongInfo currentSong;
    public int fromSource;
    public boolean adShown = false;

    public DownloadController rateHelper;
    public ArrayList<SongInfo> songList;
    public InterstitialManager interstitialManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicHelper.setTransparentStatusBar(this);
        MobclickAgent.onEvent(App.instance, StringDecoder.decode("VwYtEjINB0EMExoFHQZW"));
        isForeground = true;
        if (PlayerManager.getInstance().isPlaying()) PlayerManager.getInstance().pause();
        ResourceCleaner.clean();
        setContentView(R.layout.music_mv_activity);
        adContainer = findViewById(R.id.ad_frame);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new FinishActivityListener(this));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.getMenu().findItem(R.id.action_download).setIcon(R.drawable.ic_file_download_white_24dp);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_download) {
                    if (currentSong != null && !TextUtils.isEmpty(currentSong.r())) {
                        currentSong.D(currentSong.r());
                        currentSong.F(true);
                        DownloadManager.download(currentSong);
                        AppUtils.reportExtraEvent(currentSong.q(), currentSong.u());
                    }
                    return false;
                } else if (itemId == R.id.action_playlist) {
                    try {
                        PlaylistPickerDialog
                                .newInstance(currentSong)
                                .show(getSupportFragmentManager(), "AddToPlaylist");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else if (itemId == R.id.action_share) {
                    MusicHelper.shareSong(currentSong, MusicEQActivity.this);
                }
                return false;
            }
        });
        findViewById(R.id.pop_iv).setOnClickListener(new ShowEqualizerDialogListener(this));
        playerView = findViewById(R.id.player);
        playerView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    case VideoView.STATE_IDLE:
                        progressBar.setProgress(0);
                        progressBar.setSecondaryProgress(0);
                        break;
                    case VideoView.STATE_PLAYING:
                        if (!playPauseView.playing) {
                            playPauseView.play();
                        }
                        showPlayControls();
                        if (seekPosition > 0) {
                            playerView.seekTo(seekPosition);
                            seekPosition = 0;
                        }
                        break;
                    case VideoView.STATE_PAUSED:
                        if (playPauseView.playing) {
                            playPauseView.pause();
                        }
                        loadingView.setVisibility(View.GONE);
                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        progressBar.setProgress(0);
                        progressBar.setSecondaryProgress(0);
                        playNext();
                        break;
                    case VideoView.STATE_BUFFERING:
                        loadingView.setVisibility(View.VISIBLE);
                        if (!playPauseView.playing) {
                            playPauseView.play();
                        }
                        playPauseView.setClickable(false);
                        break;
                    case VideoView.STATE_BUFFERED:
                        showPlayControls();
                        break;
                    case VideoView.STATE_ERROR:
                    case VideoView.STATE_START_ABORT:
                        if (playPauseView.playing) {
                            playPauseView.pause();
                        }
                        loadingView.setVisibility(View.GONE);
                        playPauseView.setClickable(true);
                        break;
                }
            }
        });

        int videoWidth = MusicHelper.getScreenWidth();
        videoWidth *= 0.913;

        playerView.getLayoutParams().width = videoWidth;
        playerView.getLayoutParams().height = (int) ((float) videoWidth * 0.562);
        videoController = new StandardVideoController(this);
        playerView.setVideoController(videoController);

        CompleteView completeView = new CompleteView(videoController.getContext());
        videoController.f = new ErrorView(videoController.getContext());
        videoController.c = new PrepareView(videoController.getContext());
        videoController.d = new TitleView(videoController.getContext());
        videoController.addControlComponent(completeView, videoController.f, videoController.c, videoController.d);
        videoController.e = new VodControlView(videoController.getContext());
        videoController.addControlComponent(videoController.e);
        videoController.addControlComponent(new GestureView(videoController.getContext()));
        videoController.setCanChangePosition(true);

        videoController.setTryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (currentSong != null) {
                        playerView.release();
                        playSong(currentSong);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        // No callback handling is needed here
        videoController.setPlayCallBack(new StandardVideoController.a_2() {
        });

        findViewById(R.id.bg_play_iv).setOnClickListener(new EqBackgroundPlayListener(this));
        findViewById(R.id.playlist_iv).setOnClickListener(new SaveAndExitListener(this));
        titleView = findViewById(R.id.song_title);
        artistView = findViewById(R.id.song_artist);
        progressView = findViewById(R.id.progressTv);
        progressBar = findViewById(R.id.progressSb);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
                videoController.stopProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                videoController.startProgress();
                long newPosition = (playerView.getDuration() * seekBar
                        .getProgress()) / seekBar.getMax();
                playerView.seekTo((int) newPosition);
            }
        });
        durationView = findViewById(R.id.durationTv);
        prevButton = findViewById(R.id.prevPlayIv2);
        prevButton.setOnClickListener(new EqCloseClickListener(this));
        nextButton = findViewById(R.id.nextPlayIv2);
        nextButton.setOnClickListener(new EqualizerRefreshListener(this));
        loadingView = findViewById(R.id.loading_playing);

        playPauseView = findViewById(R.id.playPauseIv);
        playPauseView.play();
        playPauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerView.isPlaying()) {
                    playerView.pause();
                    playPauseView.pause();
                } else {
                    playerView.resume();
                    playPauseView.play();
                }
            }
        });

        Intent intent = getIntent();
        SongInfo songFromIntent = null;
        if (savedInstanceState != null) {
            songFromIntent = savedInstanceState.getParcelable("song");
            currentIndex = savedInstanceState.getInt("currentIndex");
        } else {
            songFromIntent = intent.getParcelableExtra("song");
            songList = intent.getParcelableArrayListExtra("list");
            if (songFromIntent == null) {
                songFromIntent = PlayerManager.getInstance().getNowPlayingSong();
            }
            seekPosition = intent.getLongExtra("time", 0);
            fromSource = intent.getIntExtra("from", 0);
        }

        playModeButton = findViewById(R.id.playModeIv);
        playModeButton.setOnClickListener(new PlayModeClickListener(this));

        bindSong(songFromIntent);

        playlist.clear();
        if (songList != null && songList.size() > 0) {
            for (SongInfo songInfo : songList) {
                if ("msv_ysmic_musdic".equals(songInfo.u())) {
                    playlist.add(songInfo);
                }
            }
        } else {
            List<SongInfo> all = PlayerManager.getInstance().getPlayList();
            if (all.size() > 0) {
                for (SongInfo songInfo : all) {
                    if ("msv_ysmic_musdic".equals(songInfo.u())) {
                        playlist.add(songInfo);
                    }
                }
                boolean isAdded = true;

                for (SongInfo songInfo : playlist) {
                    if (songInfo.v().equals(currentSong.v())) {
                        isAdded = false;
                        break;
                    }
                }

                if (isAdded) {
                    playlist.add(currentSong);
                }
            } else {
                playlist.add(currentSong);
            }
        }
        switch (AppSettings.getLaunchCount()) {
            case 0:
                playerView.setLooping(false);
                playModeButton.setImageResource(R.drawable.ic_repeat_white_24dp);
                break;
            case 1:
                playerView.setLooping(true);
                playModeButton.setImageResource(R.drawable.ic_repeat_one_white_24dp);
                break;
            case 2:
                playModeButton.setImageResource(R.drawable.ic_shuffle_white_24dp);
                break;
        }

        rateHelper = new DownloadController();
        rateHelper.load(MusicEQActivity.this);
        // Load the ad
        VungleHelper.loadDefaultAd();
        interstitialManager = new InterstitialManager();
        if (!TextUtils.isEmpty(StringDecoder.decode("QFp6FwFUWhBQJkYBB1tFUQ=="))) {
            interstitialManager.interstitialAd = new MaxInterstitialAd(StringDecoder.decode("QFp6FwFUWhBQJkYBB1tFUQ=="), this);
            interstitialManager.interstitialAd.setListener(new InterstitialLoadListener(interstitialManager));
            interstitialManager.interstitialAd.loadAd();
            StringDecoder.decode("ZRMzOgsSCkouIg4sAQ9UBjE=");
            StringDecoder.decode("aRoOFxwtDVAGMQUQDRdNAi83AEQPSwInNwBEXRo=");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playerView.clearOnStateChangeListeners();
        playerView.release();
        if (!adShown) {
            if (RatingActivity.isRated(App.instance)) {
                boolean isFreeUser = !LoginState.getInstance().isLoggedIn();
                if (isFreeUser) {
                    if (AdManager.isInterstitialLoaded()) {
                        AdManager.showInterstitial();
                    } else if (interstitialManager.interstitialAd != null && interstitialManager.interstitialAd.isReady()) {
                        interstitialManager.interstitialAd.showAd();
                    } else {
                        boolean shouldShowRate = true;
                        try {
                            boolean canShow = AdSwitch.enabled && !PlayerManager.getInstance().isPlaying();
                            if (canShow) {
                                if (UnityAds.isReady(UnityAdsInitializer.appKey)) {
                                    UnityAds.show(this, UnityAdsInitializer.appKey);
                                    shouldShowRate = false;
                                } else {
                                    UnityAds.load(UnityAdsInitializer.appKey, new UnityAdsLoadCallbackNoop());
                                }
                            }
                        } catch (Throwable e) {
                            e.getMessage();
                            shouldShowRate = true;
                        }
                        if (shouldShowRate) {
                            if (rateHelper != null && rateHelper.isLoaded()) {
                                rateHelper.show();
                            } else {
                                VungleHelper.playPlacementAd();
                            }
                        }
                    }
                }
            } else if (fromSource == 11) {
                RatingActivity.showRating(App.instance);
            }
        } else if (fromSource == 11) {
            RatingActivity.showRating(App.instance);
        }
    }

    public void showPlayControls() {
        loadingView.setVisibility(View.GONE);
        if (!playPauseView.playing) {
            playPauseView.play();
        }
        playPauseView.setClickable(true);
    }

    public static void start(Context context, SongInfo songInfo) {
        try {
            Intent intent = new Intent(context, MusicEQActivity.class);
            intent.putExtra("song", (Parcelable) songInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void startWithList(Context context, SongInfo songInfo, ArrayList<SongInfo> list) {
        try {
            Intent intent = new Intent(context, MusicEQActivity.class);
            intent.putExtra("song", (Parcelable) songInfo);
            intent.putParcelableArrayListExtra("list", list);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    public static void startFromActivity(Activity from, SongInfo songInfo, int source) {
        try {
            Intent intent = new Intent(from, MusicEQActivity.class);
            intent.putExtra("song", (Parcelable) songInfo);
            intent.putExtra("from", source);
            from.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    public final void playNext() {
        try {
            currentIndex = (AppSettings.getLaunchCount() == 2)  ? random.nextInt(playlist.size()) : playlist.indexOf(currentSong);
            int nextIndex = currentIndex + 1;
            if (nextIndex < playlist.size()) {
                currentIndex = nextIndex;
                if (playlist.size() > currentIndex) {
                    playerView.release();
                    bindSong(playlist.get(currentIndex));
                }
            } else MusicHelper.showShortToastRes(R.string.no_next_song);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void playPrevious() {
        try {
            currentIndex = (AppSettings.getLaunchCount() == 2)  ? random.nextInt(playlist.size()) : playlist.indexOf(currentSong);
            int nextIndex = currentIndex;
            nextIndex -= 1;
            if (nextIndex >= 0) {
                currentIndex = nextIndex;
                if (playlist.size() > currentIndex) {
                    playerView.release();
                    bindSong(playlist.get(currentIndex));
                }
            } else MusicHelper.showShortToastRes(R.string.no_pre_song);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleBackPressed() {
        if (!playerView.onBackPressed()) {
            super.handleBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
        playerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
        playerView.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentSong != null) outState.putParcelable("song", currentSong);
        outState.putInt("currentIndex", currentIndex);
    }

    public final void bindSong(SongInfo songInfo) {
        if (songInfo == null) return;
        //加载广告
        View view = AdManager.getNativeAdView(this);
        if (view == null) {
            view = ActivityHelper.getCachedAdView();
        }
        if (view == null) {
            view = RecommendAds.createRecommendView(this);
        }
        if (view != null) {
            adContainer.removeAllViews();
            adContainer.addView(view);
        }

        currentSong = songInfo;
        titleView.setText(songInfo.q());
        if (!TextUtils.isEmpty(songInfo.e())) {
            artistView.setVisibility(View.VISIBLE);
            artistView.setText(songInfo.e());
        } else artistView.setVisibility(View.GONE);
        videoController.setTitle(songInfo.q());
        ImageView imageView = videoController.getImageThumb();
        if (imageView != null) {
            String imageUrl = songInfo.o();
            MusicHelper.loadImage(imageUrl, imageView, R.drawable.video_default);
        }
        playSong(songInfo);
    }

    public final void playSong(final SongInfo song) {
        toolbar.getMenu().findItem(R.id.action_download).setVisible(false);
        loadingView.setVisibility(View.VISIBLE);
        if (!playPauseView.playing) {
            playPauseView.play();
        }
        playPauseView.setClickable(false);
        if (song.w() && song.x() && !TextUtils.isEmpty(song.r())) {
            playerView.setUrl(song.r());
            playerView.start();
        } else {
            String[] selectionArgs = {song.p()};
            Cursor cursor = null;
            SongInfo downloadedSong = null;
            try {
                cursor = App.instance.getContentResolver().query(DownloadedTable.contentUri, null, "id = ? ", selectionArgs, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        SongInfo s = new SongInfo();
                        s.M(cursor.getString(cursor.getColumnIndexOrThrow("music_type")));
                        s.I(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                        s.J(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                        s.A(cursor.getString(cursor.getColumnIndexOrThrow("artistName")));
                        s.z(cursor.getString(cursor.getColumnIndexOrThrow("albumName")));
                        s.H(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        s.G(cursor.getString(cursor.getColumnIndexOrThrow("image")));
                        s.F(cursor.getInt(cursor.getColumnIndexOrThrow("is_mv")) == 1);
                        s.N(cursor.getString(cursor.getColumnIndexOrThrow("y_music_url")));
                        if (s.x()) {
                            downloadedSong = s;
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
                e.getMessage();
            } finally {
                if (cursor != null) cursor.close();
            }
            if (downloadedSong != null && downloadedSong.x() && !TextUtils.isEmpty(downloadedSong.r())) {
                playerView.setUrl(downloadedSong.r());
                playerView.start();
            } else if (!TextUtils.isEmpty(song.v())) {
                if (urlTask != null) BackgroundTask.cancel(urlTask);
                urlTask = new AsyncLoadTask<String>() {
                    @Override
                    public String doInBackground() throws InterruptedException {
                        String url = SongFetcher.getSongUrl(song.v());
                        if (TextUtils.isEmpty(url)) {
                            url = ApiClient.getSongUrl(MusicHelper.stripPrefix(song.v()));
                        }
                        if (TextUtils.isEmpty(url)) {
                            url = SearchClient.findSongId(song.v());
                        }
                        return url;
                    }

                    @Override
                    public void onPostExecute(String url) {
                        if (!TextUtils.isEmpty(url) && !isFinishing() && !isCancelled()) {
                            String proxyUrl = AppUtils.getProxyCache(App.instance).getProxyUrl(url);
                            playerView.setUrl(proxyUrl);
                            playerView.start();
                            currentSong.J(url);
                            if (LyricsSettings.isUseLocalLyric()) {
                                toolbar.getMenu().findItem(R.id.action_download).setVisible(true);
                            } else if (LyricsSettings.isLocalOrOnlineLyric()) {
                                toolbar.getMenu().findItem(R.id.action_download).setVisible(true);
                                toolbar.getMenu().findItem(R.id.action_download).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                            }
                        } else {
                            if (TextUtils.isEmpty(url)) {
                                playerView.onError();
                            }
                        }
                    }
                };
                BackgroundTask.execute(urlTask);
            }
        }
    }

}
