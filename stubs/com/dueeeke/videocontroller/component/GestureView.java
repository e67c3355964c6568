// Replacement for DKPlayer's GestureView: a plain view (no seek or volume gestures).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;

public class GestureView extends View {
    public GestureView(Context context) {
        super(context);
    }
}
