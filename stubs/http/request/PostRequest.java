// Replacement for Fast Android Networking's POST request (also named f.d.b.a_2.d_2): params go as a form body.
package http.request;

import java.util.LinkedHashMap;
import java.util.Map;

import http.HttpTask;

public class PostRequest extends HttpTask.GetRequest<String> {
    public final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }
}
