// Replacement for DKPlayer's PrepareView: the video's thumbnail, shown until it plays.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.ImageView;

public class PrepareView extends ImageView {
    public PrepareView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
