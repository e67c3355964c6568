package com.welvimex.musicmp3.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.MusicEQActivity;

import modules.floating.window.FloatWindow;
import modules.floating.window.core.handler.LayoutHolder;
import modules.floating.window.core.handler.ThumbnailCallback;
import app.ads.AppUtils;
import app.StringDecoder;
import app.lyric.ApiClient;
import app.lyric.SearchClient;
import app.lyric.SongFetcher;
import app.media.MusicHelper;
import tasks.AsyncLoadTask;
import tasks.BackgroundTask;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class FloatVideoController extends BaseVideoController {

    public static final String TAG = FloatVideoController.class.getSimpleName();

    public View closeView;
    public ImageView playPauseView;
    public View loadingView;
    public ImageView scaleView;
    public View goHomeView;
    public View videoFrame;
    public SongInfo currentSong;
    public long seekPosition;
    public Activity activity;
    public ArrayList<SongInfo> playlist;
    public WindowManager windowManager;
    public VideoView videoView;

    public int scaleMode = 1;

    public AsyncLoadTask<String> loadTask;

    public FloatVideoController(Context context, VideoView videoView, SongInfo song, ArrayList<SongInfo> playlist, long currentPosition) {
        super(context);
        currentSong = song;
        seekPosition = currentPosition;
        this.playlist = playlist;
        activity = (Activity) context;
        Context ctx = App.instance;
        windowManager = ContextCompat.getSystemService(ctx, WindowManager.class);
        scaleMode = App.musicPrefs.getInt(StringDecoder.decode("Qg8sFxA7EEcCLxM="), 1);
        this.videoView = videoView;
        this.videoFrame = videoView;
        closeView = findViewById(R.id.close);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow.dismiss();
            }
        });
        playPauseView = (ImageView) findViewById(R.id.play_pause_iv);
        playPauseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playPauseView.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                } else {
                    videoView.start();
                    playPauseView.setImageResource(R.drawable.ic_pause_white_24dp);
                }
            }
        });
        loadingView = findViewById(R.id.loading);
        scaleView = (ImageView) findViewById(R.id.scale_iv);
        switch (scaleMode) {
            case 0:
                videoFrame.getLayoutParams().width = (int) (MusicHelper.getScreenWidth() / 9 * 4);
                videoFrame.getLayoutParams().height = (int) (videoFrame.getLayoutParams().width * 0.562f);
                scaleView.setImageResource(R.drawable.qt);
                break;
            case 1:
                videoFrame.getLayoutParams().width = (int) (MusicHelper.getScreenWidth() / 9 * 6);
                videoFrame.getLayoutParams().height = (int) (videoFrame.getLayoutParams().width * 0.562f);
                scaleView.setImageResource(R.drawable.qs);
                break;
            case 2:
                videoFrame.getLayoutParams().width = (int) (MusicHelper.getScreenWidth() / 9 * 8);
                videoFrame.getLayoutParams().height = (int) (videoFrame.getLayoutParams().width * 0.562f);
                scaleView.setImageResource(R.drawable.qr);
                break;
        }
        scaleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scaleMode = (scaleMode + 1) % 3;
                StringDecoder.decode("VgYwAwgQQ1cAIhoBLQcEWQ==");
                App.musicPrefs.edit().putInt(StringDecoder.decode("Qg8sFxA7EEcCLxM="), scaleMode).apply();
                LayoutHolder holder = null;
                switch (scaleMode) {
                    case 0:
                        videoFrame.getLayoutParams().width = (int) (MusicHelper.getScreenWidth() / 9 * 4);
                        videoFrame.getLayoutParams().height = (int) (videoFrame.getLayoutParams().width * 0.562f);
                        scaleView.setImageResource(R.drawable.qt);
                        holder = ThumbnailCallback.instance.getHolder(null);
                        if (holder == null) return;
                        break;
                    case 1:
                        videoFrame.getLayoutParams().width = (int) (MusicHelper.getScreenWidth() / 9 * 6);
                        videoFrame.getLayoutParams().height = (int) (videoFrame.getLayoutParams().width * 0.562f);
                        scaleView.setImageResource(R.drawable.qs);
                        holder = ThumbnailCallback.instance.getHolder(null);
                        if (holder == null) return;
                        break;
                    case 2:
                        videoFrame.getLayoutParams().width = (int) (MusicHelper.getScreenWidth() / 9 * 8);
                        videoFrame.getLayoutParams().height = (int) (videoFrame.getLayoutParams().width * 0.562f);
                        scaleView.setImageResource(R.drawable.qr);
                        holder = ThumbnailCallback.instance.getHolder(null);
                        if (holder == null) return;
                        break;
                    default:
                        return;
                }
                holder.layoutParams.width = videoFrame.getLayoutParams().width;
                holder.layoutParams.height = videoFrame.getLayoutParams().height;
                windowManager.updateViewLayout(FloatWindow.getView(), holder.layoutParams);
            }
        });
        goHomeView = findViewById(R.id.go_home_iv);
        goHomeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindow.dismiss();
                long position = videoView.getCurrentPosition();
                try {
                    Intent intent = new Intent(activity, MusicEQActivity.class);
                    intent.putExtra("song", (Parcelable) currentSong);
                    intent.putExtra("time", position);
                    intent.putParcelableArrayListExtra("list", playlist);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        findViewById(R.id.view_frame).setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onVisibilityChanged(controlsShown, null);
                controlsShown = !controlsShown;
                return false;
            }
        });
        videoView.addOnStateChangeListener(stateListener);
        loadSong();
    }

    public VideoView.OnStateChangeListener stateListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case 2:
                    if (loadingView != null) loadingView.setVisibility(GONE);
                    setControlsVisible(true);
                    break;
                case 3:
                    playPauseView.setImageResource(R.drawable.ic_pause_white_24dp);
                    if (loadingView != null) loadingView.setVisibility(GONE);
                    if (seekPosition > 0) {
                        videoView.seekTo(seekPosition);
                        seekPosition = 0;
                    }
                    break;
                case 4:
                    playPauseView.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    break;
                case 5:
                    playCompleted();
                    break;
                case 6:
                    if (loadingView != null) loadingView.setVisibility(VISIBLE);
                    break;
                case 7:
                    if (loadingView != null) loadingView.setVisibility(GONE);
                    break;
            }
        }
    };

    private void playCompleted() {
        try {
            if (playlist != null && playlist.size() > 0)
                for (int i = playlist.indexOf(currentSong) + 1; i < playlist.size(); i++) {
                    if (playlist.size() > i) {
                        videoView.release();
                        currentSong = playlist.get(i);
                        loadSong();
                    }
                    return;
                }
            MusicHelper.showShortToastRes(R.string.no_next_song);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void loadSong() {
        if (currentSong == null) {
            return;
        }
        StringDecoder.decode("VwY3AxQyCkAGLCMWCENQCi4TRA==");
        if (currentSong.x() && currentSong.w()) {
            videoView.setUrl(currentSong.r());
            videoView.start();
            return;
        }
        loadingView.setVisibility(VISIBLE);
        if (loadTask != null) {
            BackgroundTask.cancel(loadTask);
        }
        loadTask = new AsyncLoadTask<String>() {
            @Override
            public String doInBackground() throws InterruptedException {
                String result = SongFetcher.getSongUrl(currentSong.v());
                if (TextUtils.isEmpty(result)) {
                    result = ApiClient.getSongUrl(MusicHelper.stripPrefix(currentSong.v()));
                }
                if (TextUtils.isEmpty(result)) {
                    result = SearchClient.findSongId(currentSong.v());
                }
                return result;
            }

            @Override
            public void onPostExecute(String result) {
                if (!TextUtils.isEmpty(result) && isAttachedToWindow() && !isCancelled()) {
                    String link = AppUtils.getProxyCache(App.instance).getProxyUrl(result);
                    videoView.setUrl(link);
                    videoView.start();
                    currentSong.J(result);
                } else if (TextUtils.isEmpty(result)) {
                    videoView.onError();
                }
            }
        };
        BackgroundTask.execute(loadTask);
    }

    public boolean controlsShown = false;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (videoView != null) {
            videoView.removeOnStateChangeListener(stateListener);
        }
        if (loadTask != null) BackgroundTask.cancel(loadTask);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        StringDecoder.decode("Sw0VHxcNAU0PKgIdJwtFDSQTAEQKVzUqBQ0GD0FD");
        setControlsVisible(isVisible);
    }

    public final void setControlsVisible(boolean isVisible) {
        if (isVisible) {
            playPauseView.setVisibility(VISIBLE);
            closeView.setVisibility(VISIBLE);
            goHomeView.setVisibility(VISIBLE);
            scaleView.setVisibility(VISIBLE);
        } else {
            scaleView.setVisibility(GONE);
            goHomeView.setVisibility(GONE);
            playPauseView.setVisibility(GONE);
            closeView.setVisibility(GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.float_video_controller;
    }

}
