// Replacement for StarrySky's base-code context holder: the application context App hands over.
package f.p.a;

import android.content.Context;

public class c {
    public static Context b;
}
