package app.media;

import okhttp3.OkHttpClient;

// NewPipe's downloader: the OkHttp client the extractor fetches pages with.
public class OkHttpProvider {
    public static OkHttpProvider instance;
    public final OkHttpClient client;

    /**
     * The client is built once here, so later changes to the builder do not reach it.
     */
    public OkHttpProvider(OkHttpClient.Builder builder) {
        client = builder.build();
    }
}
