// Replacement for DKPlayer's TitleView: the video's title along the top.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleView extends TextView {
    public TitleView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
    }
}
