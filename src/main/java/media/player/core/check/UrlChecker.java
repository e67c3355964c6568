/*
 * Sends a blocking HEAD request through MusicHelper's client and answers true only for a 2xx
 * status; network errors propagate as IOException.
 */
package media.player.core.check;

import java.io.IOException;

import app.media.MusicHelper;
import okhttp3.Request;
import okhttp3.Response;

// Tells whether a cached stream URL still answers.
public class UrlChecker {

    public boolean isValid(String url) throws IOException {
        Request request = new Request.Builder().url(url).head().build();
        try (Response response = MusicHelper.getHttpClient().newCall(request).execute()) {
            return response.isSuccessful();
        }
    }
}
