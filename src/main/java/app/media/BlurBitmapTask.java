/*
 * Blurs a bitmap in the background and shows the result in an ImageView. execute() hands the task
 * to BackgroundTask, doInBackground runs the RenderScript blur on a mutable copy, and
 * onPostExecute sets that copy on the view. The source bitmap itself is not written to.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import tasks.AsyncLoadTask;
import tasks.BackgroundTask;

// Blurs a cover (RenderScript, radius up to 25) off the main thread and shows it in the image view.
public class BlurBitmapTask extends AsyncLoadTask<Bitmap> {
    public final Context context;
    public final int radius;
    public final Bitmap bitmap;
    public final ImageView imageView;

    public BlurBitmapTask(Context context, int radius, Bitmap bitmap, ImageView imageView) {
        this.context = context;
        this.radius = radius;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    public void execute() {
        BackgroundTask.execute(this);
    }

    @Override
    public Bitmap doInBackground() {
        // A mutable ARGB_8888 copy is needed for two reasons: the blur result is copied back into
        // it, and the U8_4 element expects four 8-bit channels.
        Bitmap blurred = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript renderScript = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(renderScript, blurred);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // ScriptIntrinsicBlur accepts a radius above 0 and up to 25; values outside that range
        // throw.
        blur.setRadius(radius);
        blur.setInput(input);
        blur.forEach(output);
        output.copyTo(blurred);
        // Each task creates and destroys its own RenderScript context, so the allocations made
        // from it are used only within this call.
        renderScript.destroy();
        return blurred;
    }

    @Override
    public void onPostExecute(Bitmap result) {
        imageView.setImageBitmap(result);
    }
}
