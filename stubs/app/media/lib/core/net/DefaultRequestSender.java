// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: the request sender (also named
// app.net.transport.HttpTransport): sends a RequestKey (url, method, body, headers) on OkHttp; the result holds
// the response text or the error.
package app.media.lib.core.net;

import java.util.Map;

import app.media.lib.core.ExtractionError;
import app.net.model.RequestKey;
import app.net.result.FutureResult;
import app.net.result.ImmediateFuture;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DefaultRequestSender implements RequestSender {
    final OkHttpClient client = new OkHttpClient();

    public FutureResult<String> send(RequestKey key) {
        try {
            Request.Builder request = new Request.Builder().url(key.path)
                    .method(key.query, key.fragment == null ? null : RequestBody.create(key.fragment, null));
            if (key.attributes != null) {
                for (Map.Entry<String, String> header : ((Map<String, String>) key.attributes).entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
            }
            try (Response response = client.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new ExtractionError.RequestException("HTTP " + response.code());
                }
                return FutureResult.wrap(new ImmediateFuture(response.body().string()));
            }
        } catch (Exception e) {
            return new FutureResult<>(null, e);
        }
    }
}
