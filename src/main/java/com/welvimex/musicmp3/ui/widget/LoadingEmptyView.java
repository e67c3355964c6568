/*
 * Both children sit centred in the same frame. showLoading and showError make the frame visible
 * and show exactly one of the two children. hideAll hides only the frame.
 */
package com.welvimex.musicmp3.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

// Loading spinner or error text over a list; hidden when the list shows.
public class LoadingEmptyView extends FrameLayout {
    public final ProgressBar progressBar;
    public final TextView errorText;

    public LoadingEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        errorText = new TextView(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(errorText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden until a show call.
        hideAll();
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        errorText.setVisibility(GONE);
    }

    public void showError(String text) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        errorText.setText(text);
        errorText.setVisibility(VISIBLE);
    }

    public void hideAll() {
        // The children keep their last visibility; the next show call sets both of them again.
        setVisibility(GONE);
    }
}
