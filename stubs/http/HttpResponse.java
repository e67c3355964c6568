// Replacement for Fast Android Networking's response (also named f.d.b.b): the parsed body, null when the request failed.
package http;

public class HttpResponse<T> {
    public T body;

    public boolean isSuccess() {
        return body != null;
    }
}
