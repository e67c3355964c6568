// Replacement for lauzy's PlayPauseView: shows play or pause; i is true while it shows "playing".
package com.freedom.lauzy.playpauseviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PlayPauseView extends ImageView {
    public boolean i;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b();
    }

    // playing
    public void c() {
        i = true;
        setImageResource(android.R.drawable.ic_media_pause);
    }

    // paused
    public void b() {
        i = false;
        setImageResource(android.R.drawable.ic_media_play);
    }
}
