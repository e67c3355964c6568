/*
 * init stores the threshold that rate compares against. showRating starts the screen, and onCreate
 * ties each of the five star groups to rate(1) through rate(5). It also gives the fifth star's
 * point view and the hand to RatingStarLayoutListener. rate writes the stars into the "rating"
 * preferences, which isRated reads later.
 */
package com.bralerex.materialdialogs;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.musicgo.musicplayer.musictube.smart.R;

import app.ads.AppUtils;
import app.rating.RatingStarLayoutListener;

// The rate-us screen: a hand points at the fifth star and the stars light up one by one (app.rating); a tap on
// a star records the rating, and a good one (at least what init gives) opens the app's store page.
public class RatingActivity extends Activity {
    public static final String PREFS = "rating";
    public static Callback callback;
    /**
     * Stays 0 until init runs, so before that every rating from 1 up passes the check in rate.
     */
    public static int goodRating;
    public int currentIndex;
    public StarPointViewGroup[] starGroups = new StarPointViewGroup[5];
    /**
     * starPoints[i] is the second child of starGroups[i].
     */
    public ImageView[] starPoints = new ImageView[5];
    public Animator starAnimator;

    // Handed in by App; the screen asks nothing of it.
    public static class Callback {
    }

    public static void init(Context context, int goodRating) {
        RatingActivity.goodRating = goodRating;
    }

    public static boolean isRated(Context context) {
        // A stored count above 0 counts as rated; 0 is the default when nothing has been saved.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("stars", 0) > 0;
    }

    public static void showRating(Context context) {
        Intent intent = new Intent(context, RatingActivity.class);
        // Required for startActivity when the context passed in is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rating_dialog_activity);
        ViewGroup stars = findViewById(R.id.rating_stars);
        for (int i = 0; i < 5; i++) {
            // A per-iteration copy, so the star at i=0 rates 1 and the one at i=4 rates 5.
            final int rating = i + 1;
            // The layout must give rating_stars at least five StarPointViewGroup children, each
            // with an ImageView at index 1, or these casts fail.
            starGroups[i] = (StarPointViewGroup) stars.getChildAt(i);
            starPoints[i] = (ImageView) starGroups[i].getChildAt(1);
            starGroups[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rate(rating);
                }
            });
        }
        ImageView hand = findViewById(R.id.rating_hand);
        hand.getViewTreeObserver().addOnGlobalLayoutListener(new RatingStarLayoutListener(this, hand, hand, starPoints[4]));
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void rate(int stars) {
        // apply writes in the background, but the value is in the preferences object at once, so
        // isRated sees it immediately.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putInt("stars", stars).apply();
        // With goodRating 4, a 4 or 5 opens the store page, while a 3 only closes the screen.
        if (stars >= goodRating) AppUtils.openExternalApp(getPackageName());
        finish();
    }
}
