package app.ads.star;

import android.animation.ValueAnimator;

import com.bralerex.musicdialogs.view.StarView;

// Moves StarView's stars on each frame by the time since the last one; a star below the bottom starts again at the top.
public class StarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StarView view;

    public StarUpdateListener(StarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        long now = System.currentTimeMillis();
        // Uses elapsed time so speed holds at any frame rate. 16 ms at 200 px/s moves 3.2 px.
        float seconds = (now - view.lastTimeMillis) / 1000f;
        view.lastTimeMillis = now;
        for (StarParticle star : view.stars) {
            star.y += star.speed * seconds;
            // Only y restarts, while x, size and speeds stay the same.
            if (star.y > view.getHeight()) star.y = -star.height;
            star.rotation += star.rotationSpeed * seconds;
        }
        view.invalidate();
    }
}
