// Stand-in for an unidentified library's start-up call (obfuscated f.z.a.AppInit): does nothing.
package f.z.a;

import android.content.Context;

public class AppInit {
    public static void init(Context context) {
    }
}
