/*
 * Two ValueAnimators, each reporting to a listener that is handed this view: alphaAnimator runs 0
 * to 1 over 300 ms, and rotationAnimator runs 0 to 360 every 2 seconds, linear and endless. play
 * starts both. pause stops the rotation, zeroes the arc and replays the fade. onDraw reads alpha,
 * angle and morphProgress and picks the icon from playing.
 */
package com.welvimex.musicmp3.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.ui.widget.PlayPauseAlphaListener;
import app.ui.widget.PlayPauseRotationListener;

// Play/pause button: the icon fades in on each change; while playing an arc grows and turns around it.
public class PlayPauseView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
    public final ValueAnimator rotationAnimator = ValueAnimator.ofFloat(0.0F, 360.0F);
    public boolean playing;
    /**
     * From 0 to 1; onDraw scales it to a paint alpha from 0 to 255.
     */
    public float alpha = 1.0F;
    /**
     * The arc's sweep in degrees, drawn from angle as its start.
     */
    public float morphProgress;
    public float angle;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(new PlayPauseAlphaListener(this));
        rotationAnimator.setDuration(2000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.addUpdateListener(new PlayPauseRotationListener(this));
    }

    public void play() {
        playing = true;
        alphaAnimator.start();
        rotationAnimator.start();
    }

    public void pause() {
        playing = false;
        rotationAnimator.cancel();
        // A zero sweep draws no arc while paused.
        morphProgress = 0.0F;
        alphaAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The rotation repeats without end, so it would keep running after detach without this
        // cancel.
        rotationAnimator.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cx = getWidth() / 2.0F;
        float cy = getHeight() / 2.0F;
        // A 100x80 view gives cx 50, cy 40 and r 36, so the stroke is 3.6 and the icon half-size s
        // is 18.
        float r = Math.min(cx, cy) * 0.9F;
        paint.setAlpha((int) (alpha * 255));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 10);
        // The arc spans morphProgress degrees clockwise from angle on a circle of radius r.
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), angle, morphProgress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        float s = r / 2;
        if (playing) {
            // Two bars 0.5s wide with a 0.6s gap, centred on cx; with s 18 they span cx-14.4 to
            // cx-5.4 and cx+5.4 to cx+14.4.
            canvas.drawRect(cx - s * 0.8F, cy - s, cx - s * 0.3F, cy + s, paint);
            canvas.drawRect(cx + s * 0.3F, cy - s, cx + s * 0.8F, cy + s, paint);
        } else {
            Path path = new Path();
            // A triangle with its flat side at cx-0.6s and its tip at cx+s, pointing right.
            path.moveTo(cx - s * 0.6F, cy - s);
            path.lineTo(cx + s, cy);
            path.lineTo(cx - s * 0.6F, cy + s);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
