// Replacement for StarrySky's main-looper handle that the player hands to each interceptor.
package f.p.a;

import android.os.Handler;
import android.os.Looper;

public class e_2 extends Handler {
    public e_2() {
        super(Looper.getMainLooper());
    }
}
