// Replacement for Fast Android Networking's client holder: the OkHttpClient requests use when they name none.
package f.d.g;

import okhttp3.OkHttpClient;

public class e_2 {
    public static OkHttpClient a = new OkHttpClient();
}
