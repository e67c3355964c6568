// Stand-in for an unidentified library's start-up call (obfuscated f.n.a.Defaults): does nothing.
package f.n.a;

import android.content.Context;

public class Defaults {
    public static void init(Context context) {
    }
}
