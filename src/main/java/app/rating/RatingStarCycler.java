package app.rating;

import com.bralerex.materialdialogs.RatingActivity;

public class RatingStarCycler implements Runnable {

    public RatingStarCycler(RatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.currentIndex++;
        if (activity.currentIndex < 5) {
            this.activity.starGroups[activity.currentIndex].showPoint(activity.starPoints[activity.currentIndex], this);
        } else {
            activity.currentIndex = 0;
        }
    }

    public final RatingActivity activity;
}
