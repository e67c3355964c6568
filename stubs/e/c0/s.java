// Replacement for two helpers of the obfuscated build: cancel the running HTTP requests with a tag
// (Fast Android Networking) and write a verbose log line.
package e.c0;

import android.util.Log;

import okhttp3.Call;

public class s {
    public static void n(Object tag) {
        for (Call call : f.d.g.e_2.a.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static void C0(String tag, String message) {
        Log.v(tag, message);
    }
}
