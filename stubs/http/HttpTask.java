// Replacement for Fast Android Networking's request (also named f.d.b.a_2): runs a GET or form POST on OkHttp.
// A request that fails in any way, an address OkHttp can't parse included, gives a response without body.
package http;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import f.d.b.f_2;
import http.request.PostRequest;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the request on the calling thread; any failure is only printed and leaves the body null, so
 * isSuccess tests the body, whereas Fast Android Networking's response reports a failure through
 * the ANError it carries.
 */
public class HttpTask<T> {
    public final GetRequest<T> request;
    public f_2 f_4 = f_2.STRING;
    public ResponseListener r;

    public HttpTask(GetRequest<T> request) {
        this.request = request;
    }

    public HttpResponse<T> fetchJson() {
        f_4 = f_2.JSON_OBJECT;
        return execute();
    }

    public HttpResponse<T> execute() {
        HttpResponse<T> response = new HttpResponse<>();
        try {
            HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
            for (Map.Entry<String, String> param : request.query.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            Request.Builder builder = new Request.Builder().url(url.build()).headers(request.headers.build()).tag(request.tag);
            if (request instanceof PostRequest) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : ((PostRequest) request).params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                builder.post(form.build());
            }
            OkHttpClient client = request.client != null ? request.client : f.d.g.e_2.a;
            try (Response reply = client.newCall(builder.build()).execute()) {
                if (reply.isSuccessful()) {
                    String text = reply.body().string();
                    response.body = (T) (f_4 == f_2.JSON_OBJECT ? new JSONObject(text) : f_4 == f_2.JSON_ARRAY ? new JSONArray(text) : text);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public interface ResponseListener {
        void onResponse(HttpResponse response);
    }

    public static class GetRequest<T> {
        public final String url;
        public Object tag;
        public OkHttpClient client;
        final Map<String, String> query = new LinkedHashMap<>();
        final Headers.Builder headers = new Headers.Builder();

        public GetRequest(String url) {
            this.url = url;
        }

        public GetRequest<T> addParam(String name, String value) {
            query.put(name, value);
            return this;
        }

        public GetRequest<T> addHeader(String name, String value) {
            headers.add(name, value);
            return this;
        }
    }
}
