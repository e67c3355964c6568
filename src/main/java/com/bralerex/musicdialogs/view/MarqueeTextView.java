/*
 * TextView that always claims focus, for focus-gated behaviour like marquee scrolling.
 */
package com.bralerex.musicdialogs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the real focus state, so a marquee keeps scrolling without the view holding focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
