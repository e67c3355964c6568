package app.rating;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bralerex.materialdialogs.RatingActivity;
import com.bralerex.materialdialogs.StarPointViewGroup;

public class RatingStarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ImageView firstImage;

    public final ImageView secondImage;

    public RatingStarLayoutListener(RatingActivity activity, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        ratingActivity = activity;
        firstImage = imageView;
        secondImage = imageView2;
        thirdImage = imageView3;
    }

    @Override
    public void onGlobalLayout() {
        this.firstImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.firstImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                RatingActivity activity = RatingStarLayoutListener.this.ratingActivity;
                ImageView imageView = RatingStarLayoutListener.this.secondImage;
                ImageView imageView2 = RatingStarLayoutListener.this.thirdImage;
                // Runs once the star has flown to its target: starts the star point sequence
                Runnable showFirstStar = new Runnable() {
                    @Override
                    public void run() {
                        RatingActivity current = RatingStarLayoutListener.this.ratingActivity;
                        StarPointViewGroup[] starGroups = current.starGroups;
                        int index = current.currentIndex;
                        starGroups[index].showPoint(current.starPoints[index], new RatingStarCycler(current));
                    }
                };
                int[] iArr = new int[2];
                imageView2.getLocationInWindow(iArr);
                float x = imageView.getX();
                ObjectAnimator translationX =
                        ObjectAnimator.ofFloat(imageView, "x", new float[]{x, (float) iArr[0]});
                translationX.setDuration(200);
                ObjectAnimator translationY =
                        ObjectAnimator.ofFloat(imageView, "y", new float[]{imageView.getY(), (float) iArr[1]});
                translationY.setDuration(200);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", new float[]{1.0f, 0.0f});
                alpha.setDuration(200);
                alpha.setStartDelay(200);
                AnimatorSet animatorSet = new AnimatorSet();
                activity.starAnimator = animatorSet;
                animatorSet.playTogether(new Animator[]{translationX, translationY, alpha});
                activity.starAnimator.addListener(new AnimationEndRunner(activity, showFirstStar));
                activity.starAnimator.start();
            }
        }, 600);
    }

    public final RatingActivity ratingActivity;

    public final ImageView thirdImage;
}
