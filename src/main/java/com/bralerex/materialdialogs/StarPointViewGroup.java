package com.bralerex.materialdialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

// One star of the rating screen: the empty star with its point (the filled star, hidden at first) on top.
public class StarPointViewGroup extends FrameLayout {
    public StarPointViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Pops the point in, then runs next.
    public void showPoint(View point, Runnable next) {
        // The scale is set to 0 before the point is made visible, so it never shows at full size
        // first.
        point.setScaleX(0);
        point.setScaleY(0);
        point.setVisibility(VISIBLE);
        // The point grows over 150 ms, and next starts once this animation ends, which makes the
        // stars light up one after another.
        point.animate().scaleX(1).scaleY(1).setDuration(150).withEndAction(next).start();
    }
}
