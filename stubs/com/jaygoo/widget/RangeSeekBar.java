// Replacement for RangeSeekBar: one thumb over 0.5 to 2.0 in steps of 0.1 (the speed range the app offers).
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeSeekBar extends SeekBar {
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The range is fixed and the layout attributes are ignored, whereas jaygoo's RangeSeekBar
        // reads its min, max and steps from them.
        setMax(15);
    }

    public void setProgress(float value) {
        setProgress(Math.round((value - 0.5f) * 10));
    }

    public void setOnRangeChangedListener(final f.m.a.a_2 listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = 0.5f + progress / 10f;
                listener.a(RangeSeekBar.this, value, value, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
