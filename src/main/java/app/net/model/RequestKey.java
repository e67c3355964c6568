package app.net.model;

import app.StringDecoder;

public class RequestKey extends AttributeHolder {
    public final String fragment;
    public final String path;
    public final String query;

    public RequestKey(String str) {
        this(str, StringDecoder.decode("YyYX"), null);
    }

    public RequestKey(String str, String str2, String str3) {
        this.path = str;
        this.query = str2;
        this.fragment = str3;
    }
}
