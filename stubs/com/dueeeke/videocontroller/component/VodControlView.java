// Replacement for DKPlayer's VodControlView: a progress bar along the bottom.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class VodControlView extends ProgressBar {
    public VodControlView(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }
}
