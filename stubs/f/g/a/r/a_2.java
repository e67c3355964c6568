// Replacement for AndroidVideoCache's source info storage (nothing is cached here).
package f.g.a.r;

import android.content.Context;

public class a_2 {
    public a_2(Context context) {
    }
}
