// Replacement for StarrySky's image loader: loads a cover for the player notification.
package f.p.b.j;

import android.content.Context;

public interface d_2 {
    void a(Context context, String url, c callback);
}
