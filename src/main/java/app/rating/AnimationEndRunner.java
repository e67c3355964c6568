package app.rating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bralerex.materialdialogs.RatingActivity;

public class AnimationEndRunner extends AnimatorListenerAdapter {

    public final Runnable runnable;

    public AnimationEndRunner(RatingActivity activity, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (runnable != null) {
            runnable.run();
        }
    }
}
