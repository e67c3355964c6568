// Replacement for StarrySky's image loader callback: the loaded cover, or the placeholder when loading failed.
package f.p.b.j;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface c {
    void a(Bitmap bitmap);

    void b(Drawable placeholder);
}
