// Replacement for Fast Android Networking's response type: how http.HttpTask parses a body.
package f.d.b;

public enum f_2 {
    STRING, JSON_OBJECT, JSON_ARRAY
}
