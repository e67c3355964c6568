package app.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.home.ArtworkHolder;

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
                Bitmap scaled = MusicUtils.scaleBitmap(bitmap, 300);
                ((ArtworkHolder.ArtworkCallback) this.callback).onArtworkReady(scaled);
            }
        } catch (Throwable e) {
            e.getMessage();
        }

    }

    @Override
    public void g(Drawable drawable) {
    }

    @Override
    public void d(Drawable drawable) {
        try {
            if (this.callback != null) {
                Bitmap bitmap = MusicUtils.drawableToBitmap(drawable);
                ((ArtworkHolder.ArtworkCallback) this.callback).onArtworkFailed(bitmap);
            }
        } catch (Throwable e) {
            e.getMessage();
        }

    }
}
