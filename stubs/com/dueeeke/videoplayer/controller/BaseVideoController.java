// Replacement for DKPlayer's BaseVideoController: a FrameLayout over the video that inflates getLayoutId()
// (0: none) and hears the play state of the VideoView it is set on.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

public abstract class BaseVideoController extends FrameLayout {
    public VideoView host;

    public BaseVideoController(Context context) {
        super(context);
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this);
    }

    public abstract int getLayoutId();

    public void setPlayState(int playState) {
    }

    // for controllers that show and hide their controls
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }
}
