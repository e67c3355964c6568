/*
 * Draws a set of rotating bitmap particles, each built by StarParticle from one of three drawable
 * groups picked at random. The constructor picks the group and sets up an endlessly repeating 500
 * ms animator whose updates go to a StarUpdateListener given this view. startAnimation records the
 * start and last timestamps, addStars appends particles and raises starCount, and onDraw paints
 * starCount entries. onSizeChanged discards the particles, resets the timestamps and restarts the
 * animator.
 */
package com.bralerex.musicdialogs.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.musicgo.musicplayer.musictube.smart.R;

import app.ads.star.StarParticle;
import app.ads.star.StarUpdateListener;

import java.util.ArrayList;
import java.util.Random;

/**
 * Starview 用来显示一组旋转的图片动画
 */
public class StarView extends View {
    public Context context;
    public int[] selectedDrawables;
    /**
     * Number of particles requested so far; onDraw paints this many entries from stars.
     */
    public int starCount = 0;
    public ArrayList<StarParticle> stars = new ArrayList<>();
    public Matrix matrix = new Matrix();
    /**
     * Set together with lastTimeMillis whenever the animation (re)starts.
     */
    public long startTimeMillis;
    public ValueAnimator animator;
    public long lastTimeMillis;
    // 3 组不同的图片
    public int[] starDrawablesA = {
            R.drawable.q4,
            R.drawable.q5,
            R.drawable.q6,
            R.drawable.q7,
            R.drawable.q8,
            R.drawable.q9,
            R.drawable.qa,
            R.drawable.qb,
            R.drawable.qc,
            R.drawable.qd,
            R.drawable.qe,
            R.drawable.qf,
            R.drawable.qg,
            R.drawable.qh,
            R.drawable.qi,
            R.drawable.qj,
            R.drawable.qk,
            R.drawable.ql,
            R.drawable.qm,
            R.drawable.qn,
            R.drawable.qo,
            R.drawable.qp,
    };
    public int[] starDrawablesB = {
            R.drawable.g_,
            R.drawable.g6,
            R.drawable.g7,
            R.drawable.g8,
            R.drawable.g9,
            R.drawable.ga,
            R.drawable.gb,
            R.drawable.gc,
            R.drawable.gd,
            R.drawable.gc,
            R.drawable.gd,
            R.drawable.gf,
            R.drawable.gg,
    };
    public int[] starDrawablesC = {
            R.drawable.gh,
            R.drawable.gi,
            R.drawable.gj,
    };


    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // 随机选一组
        int retr = new Random().nextInt(3);
        // nextInt(3) yields 0, 1 or 2, so each group is equally likely.
        if (retr == 0)
            selectedDrawables = starDrawablesA;
        else if (retr == 1)
            selectedDrawables = starDrawablesB;
        else
            selectedDrawables = starDrawablesC;

        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // Repeats until cancelled, so the listener keeps firing every frame of each 500 ms cycle.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(500);
        animator.addUpdateListener(new StarUpdateListener(this));
    }

    /**
     * Builds count particles at the view's current width, cycling through the selected group: with
     * group C of three and count 5, the indices run 0, 1, 2, 0, 1.
     */
    public void addStars(int count) {
        // Nothing is added once more than 100 have been requested.
        if (starCount > 100) return;
        for (int i = 0; i < count; ++i) {
            try {
                // 依次循环取图
                int n = i % selectedDrawables.length;
                stars.add(StarParticle.create(getWidth(), selectedDrawables[n], context));
            } catch (Throwable t) {
                t.getMessage();
            }
        }
        starCount += count;
    }

    public boolean isAnimating() {
        if (animator == null) return false;
        return animator.isRunning();
    }

    /**
     * Both timestamps start equal; the animator is started only if it is not already running.
     */
    public void startAnimation() {
        lastTimeMillis = startTimeMillis = System.currentTimeMillis();
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    /**
     * Cancels, detaches listeners and drops the animator, after which isAnimating reports false.
     */
    public void stopAnimation() {
        if (animator.isRunning())
            animator.cancel();
        animator.removeAllUpdateListeners();
        animator = null;
    }

    public int getStarNums() {
        return starCount;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any failure ends this frame's drawing instead of propagating out of onDraw.
        try {
            for (int i = 0; i < starCount; ++i) {
                StarParticle particle = stars.get(i);
                // Rotates each bitmap about its centre: shift the centre to the origin, rotate by
                // particle.rotation, then move it back to (x + width/2, y + height/2), so x, y is
                // the unrotated top-left corner.
                matrix.setTranslate(-particle.width / 2, -particle.height / 2);
                matrix.postRotate(particle.rotation);
                matrix.postTranslate((particle.width / 2) + particle.x, (particle.height / 2) + particle.y);
                canvas.drawBitmap(particle.bitmap, matrix, null);
            }
        } catch (Throwable t) {
            t.getMessage();
        }
    }

    /**
     * Particles were built for the old width, so they are thrown away and the count reset before
     * the animation restarts.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // clear and reinit
        stars.clear();
        starCount = 0;

        addStars(0);
        animator.cancel();
        lastTimeMillis = startTimeMillis = System.currentTimeMillis();
        animator.start();

    }

}
