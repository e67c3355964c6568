package app.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;


public final class ThumbnailTarget extends CustomTarget<Object> {

    public final ThumbnailCallback callback;

    public ThumbnailTarget(ThumbnailCallback cb) {
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.callback = cb;
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        Bitmap bitmap = (Bitmap) resource;

        try {
            if (this.callback != null) {
                Bitmap scaled = MusicHelper.scaleBitmap(bitmap, 300);
                this.callback.onArtworkReady(scaled);
            }
        } catch (Throwable e) {
            e.getMessage();
        }

    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        try {
            if (this.callback != null) {
                Bitmap bitmap = MusicHelper.drawableToBitmap(drawable);
                this.callback.onArtworkFailed(bitmap);
            }
        } catch (Throwable e) {
            e.getMessage();
        }

    }
}
