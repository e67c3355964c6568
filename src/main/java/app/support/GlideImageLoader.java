package app.support;

import app.StringDecoder;

public class GlideImageLoader {
    // the decoded text followed by tail
    public static String appendDecoded(String encoded, StringBuilder builder, String tail) {
        // Appends to the caller's builder, so the returned string also contains whatever the
        // builder already held.
        return builder.append(StringDecoder.decode(encoded)).append(tail).toString();
    }
}
