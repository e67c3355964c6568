/*
 * The two children are built in code. run is a loop that reschedules itself: onAttachedToWindow
 * starts it with post, and onDetachedFromWindow stops it with removeCallbacks. Each pass reads the
 * current song from f.p.b.e_2.d().o(), hides the view when there is none, and otherwise sets the
 * title and runs progressUpdater.
 */
package com.welvimex.musicmp3.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzx.starrysky.SongInfo;
import com.welvimex.musicmp3.ui.MusicActivity;

import app.ui.widget.ProgressUpdater;

// Mini player: the playing song's title over its progress, refreshed each second; a tap opens MusicActivity.
public class BraleRexView extends LinearLayout implements Runnable, View.OnClickListener {
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final ProgressUpdater progressUpdater = new ProgressUpdater(this);

    public BraleRexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        titleView = new TextView(context);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    @Override
    public void run() {
        SongInfo song = f.p.b.e_2.d().o();
        // Only visibility changes; the loop keeps going, so the view returns within a second once
        // a song appears.
        setVisibility(song == null ? GONE : VISIBLE);
        if (song != null) {
            titleView.setText(song.q());
            progressUpdater.run();
        }
        // Rescheduled on every pass, whether or not a song is present.
        postDelayed(this, 1000);
    }

    @Override
    public void onClick(View v) {
        getContext().startActivity(new Intent(getContext(), MusicActivity.class));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // post runs the first pass on the UI thread's next loop, after attachment has finished.
        post(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, the posted runnable would keep repeating and keep the view referenced
        // after it left the window.
        removeCallbacks(this);
    }
}
