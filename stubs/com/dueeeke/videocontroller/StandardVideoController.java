// Replacement for DKPlayer's StandardVideoController (the fork the app used), its parts plain views: the thumbnail (c)
// shows until the video plays, the title (d), the progress bar (e) follows the video while it plays, the error view (f)
// shows on an error and retries on a tap. Gestures never seek here.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

public class StandardVideoController extends BaseVideoController implements Runnable {
    public PrepareView c;
    public TitleView d;
    public VodControlView e;
    public ErrorView f;

    // the fork's play callback; the app handles nothing in it
    public interface a_2 {
    }

    public StandardVideoController(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public void addControlComponent(View... components) {
        for (View component : components) addView(component);
    }

    /**
     * Ignored here; in DKPlayer this allows or blocks seeking by gesture.
     */
    public void setCanChangePosition(boolean canChangePosition) {
    }

    public void setPlayCallBack(a_2 callBack) {
    }

    public void setTryClickListener(OnClickListener listener) {
        f.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        d.setText(title);
    }

    public ImageView getImageThumb() {
        return c;
    }

    @Override
    public void setPlayState(int playState) {
        c.setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
        f.setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
        if (playState == VideoView.STATE_PLAYING) startProgress();
        else stopProgress();
    }

    public void startProgress() {
        stopProgress();
        post(this);
    }

    public void stopProgress() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        e.setMax((int) host.getDuration());
        e.setProgress((int) host.getCurrentPosition());
        postDelayed(this, 1000);
    }
}
