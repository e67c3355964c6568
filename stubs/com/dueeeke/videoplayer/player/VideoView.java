// Replacement for DKPlayer's VideoView: plays a url through android.media.MediaPlayer onto a SurfaceView and tells
// its state listeners and its controller the play state (numbered as DKPlayer numbers them). No full screen.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, SurfaceHolder.Callback {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public interface OnStateChangeListener {
        /**
         * This stub never calls onPlayerStateChanged, unlike DKPlayer's VideoView, which reports
         * full-screen and tiny-screen changes through it.
         */
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private BaseVideoController controller;
    private SurfaceHolder surface;
    private MediaPlayer player;
    private boolean prepared;
    private boolean looping;
    private String url;
    private int state = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView);
    }

    public void setVideoController(BaseVideoController videoController) {
        // DKPlayer removes the previous controller and accepts null; this stub adds each new
        // controller on top of the last and throws on null.
        controller = videoController;
        controller.host = this;
        addView(controller);
    }

    public void setUrl(String videoUrl) {
        url = videoUrl;
    }

    // plays the url, or goes on after a pause
    public void start() {
        if (player == null) {
            // This throws if VideoViewManager.setConfig was never called, whereas DKPlayer's
            // manager builds a default config.
            player = VideoViewManager.config.playerFactory.createPlayer();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnInfoListener(this);
            player.setLooping(looping);
            if (surface != null) player.setDisplay(surface);
            try {
                player.setDataSource(url);
                player.prepareAsync();
                setState(STATE_PREPARING);
            } catch (Exception e) {
                onError();
            }
        } else {
            resume();
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            player.start();
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
            setState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public void seekTo(long position) {
        if (prepared) player.seekTo((int) position);
    }

    public void setLooping(boolean isLooping) {
        looping = isLooping;
        if (player != null) player.setLooping(isLooping);
    }

    // there is no full screen to leave
    public boolean onBackPressed() {
        return false;
    }

    public void onError() {
        setState(STATE_ERROR);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void clearOnStateChangeListeners() {
        listeners.clear();
    }

    private void setState(int playState) {
        state = playState;
        if (controller != null) controller.setPlayState(playState);
        for (OnStateChangeListener l : listeners) l.onPlayStateChanged(playState);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        setState(STATE_PREPARED);
        mp.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        onError();
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setState(STATE_BUFFERING);
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) setState(STATE_BUFFERED);
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        if (player != null) player.setDisplay(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
