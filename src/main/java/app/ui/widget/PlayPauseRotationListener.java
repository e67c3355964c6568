/*
 * Feeds a ValueAnimator's value into the play/pause view's morph progress and redraws the view
 * each update; once that value reaches 90, it also spins the view by bumping its angle.
 */
package app.ui.widget;

import android.animation.ValueAnimator;

import com.welvimex.musicmp3.ui.widget.PlayPauseView;

public final class PlayPauseRotationListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final PlayPauseView view;

    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator valueAnimator) {
        float angle;
        PlayPauseView animatedView = this.view;
        
        Object object = valueAnimator.getAnimatedValue();
        
        animatedView.morphProgress = (Float)object;
        PlayPauseView playPauseView = this.view;
        // once the morph passes 90, advance the rotation one degree, wrapping at 360
        if(playPauseView.morphProgress >= 90.0F) {
            // The angle grows by one per update call rather than by how much the animated value
            // changed, so the spin speed follows the frame rate.
            angle = playPauseView.angle+1;
            playPauseView.angle = angle;
            if(playPauseView.angle >= 360.0F)
                playPauseView.angle = 0.0F;
        }
        playPauseView.invalidate();
    }

    public PlayPauseRotationListener(PlayPauseView view) {
        
        super();
        this.view = view;
    }
}
