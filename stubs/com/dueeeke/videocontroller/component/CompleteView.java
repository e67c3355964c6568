// Replacement for DKPlayer's CompleteView: a plain view.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;

public class CompleteView extends View {
    public CompleteView(Context context) {
        super(context);
    }
}
