/*
 * setPlayer attaches a Visualizer to the given audio session and asks only for waveform captures.
 * Each capture is stored in bytes and triggers a redraw. onDraw turns the stored waveform into
 * evenly spaced vertical bars rising from the bottom edge. release frees the Visualizer and clears
 * bytes, so nothing is drawn until setPlayer is called again.
 */
package com.welvimex.musicmp3.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

// Bars drawn from the waveform of an audio session.
public class MyBarVisualizer extends View {
    public final Paint paint = new Paint();
    public float density = 50.0F;
    /**
     * -1 means no session is attached.
     */
    public int audioSessionId = -1;
    public Visualizer visualizer;
    public byte[] bytes;

    public MyBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public Visualizer getVisualizer() {
        return visualizer;
    }

    public int getAudioSessionId() {
        return audioSessionId;
    }

    public void setPlayer(int audioSessionId) {
        this.audioSessionId = audioSessionId;
        visualizer = new Visualizer(audioSessionId);
        // The capture size can only be changed while the Visualizer is disabled, hence the
        // disable, set, then enable order.
        visualizer.setEnabled(false);
        // Index 1 of the range is the largest capture size allowed.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                bytes = waveform;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    /**
     * Only valid after setPlayer; otherwise visualizer is null here.
     */
    public void release() {
        visualizer.release();
        visualizer = null;
        bytes = null;
        audioSessionId = -1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes == null) {
            return;
        }
        // A fractional density truncates the bar count: 50.7 gives 50 bars, while the width is
        // still divided by 50.7.
        int bars = (int) density;
        float barWidth = getWidth() / density;
        // Leaves a 2-pixel gap: a width of 500 and density 50 give 10-pixel slots and 8-pixel
        // strokes.
        paint.setStrokeWidth(barWidth - 2);
        for (int i = 0; i < bars; i++) {
            // Waveform bytes are unsigned 8-bit with 128 as silence: 0xFF gives 127 (near full
            // height) and 0x80 gives 0. With 1024 bytes and 50 bars, bar 1 samples bytes[20].
            int amplitude = Math.abs((bytes[i * bytes.length / bars] & 0xFF) - 128);
            // The line is drawn at the centre of its slot.
            float x = i * barWidth + barWidth / 2;
            canvas.drawLine(x, getHeight(), x, getHeight() - getHeight() * amplitude / 128F, paint);
        }
    }
}
