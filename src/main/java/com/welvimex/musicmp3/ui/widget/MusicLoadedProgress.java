/*
 * A plain ProgressBar subclass with only the two-argument constructor that XML inflation uses.
 */
package com.welvimex.musicmp3.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

// Spinner shown while a song loads.
public class MusicLoadedProgress extends ProgressBar {
    public MusicLoadedProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
