/*
 * Copies each animated value from a ValueAnimator into the play/pause view's alpha field and
 * redraws the view, so the fade moves on one step per update.
 */
package app.ui.widget;

import android.animation.ValueAnimator;

import com.welvimex.musicmp3.ui.widget.PlayPauseView;

public final class PlayPauseAlphaListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final PlayPauseView view;

    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator valueAnimator) {
        
        PlayPauseView playPauseView = this.view;
        
        Object object = valueAnimator.getAnimatedValue();
        
        // The animator must produce Float values, or this cast throws.
        playPauseView.alpha = (Float)object;
        
        playPauseView.invalidate();
    }

    public PlayPauseAlphaListener(PlayPauseView view) {
        
        super();
        this.view = view;
    }
}
