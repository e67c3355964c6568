/*
 * The animation framework calls applyTransformation on every frame with interpolatedTime running
 * from 0 to 1. Each call writes a Camera-built 3D rotation into that frame's matrix, then shifts
 * the matrix so the view turns about (centerX, centerY) rather than its top-left corner.
 */
package app.promo.ads.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// Turns a view about its vertical axis through (centerX, centerY), pushed back by depthZ at the start
// (reverse: at the end).
public class Rotate3dAnimation extends Animation {
    public final float fromDegrees;
    public final float toDegrees;
    public final float centerX;
    public final float centerY;
    public final float depthZ;
    public final boolean reverse;
    public final Camera camera = new Camera();

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ,
                             boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // save and restore keep each frame's translate and rotate from piling onto the camera's
        // state from earlier frames.
        camera.save();
        // With depthZ 300 and reverse false the push is 300 at t=0 and 0 at t=1; with reverse true
        // it is 0 at t=0 and 300 at t=1.
        camera.translate(0, 0, depthZ * (reverse ? interpolatedTime : 1 - interpolatedTime));
        // Linear between the two angles; from 0 to 90 at t=0.5 gives 45 degrees.
        camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // Moves the pivot to the origin before the rotation; postTranslate then moves it back.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
