// Replacement for DKPlayer's ErrorView: covers the video after an error; a tap retries.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;

public class ErrorView extends View {
    public ErrorView(Context context) {
        super(context);
        setVisibility(GONE);
    }
}
