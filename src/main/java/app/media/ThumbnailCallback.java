package app.media;

import android.graphics.Bitmap;

// Told when a cover has loaded (AlbumArtTarget, ThumbnailTarget), or failed with the placeholder.
public interface ThumbnailCallback {
    void onArtworkReady(Bitmap bitmap);

    /**
     * The bitmap passed here is the placeholder shown in place of the cover.
     */
    void onArtworkFailed(Bitmap bitmap);
}
