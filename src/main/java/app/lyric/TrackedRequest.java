package app.lyric;

import java.util.ArrayList;

// A country App lists at start: its code, its name and its id.
public class TrackedRequest {
    /**
     * A shared static list. The constructor does not add the new object to it.
     */
    public static final ArrayList<TrackedRequest> instances = new ArrayList<>();
    public final String code;
    public final String name;
    public final String id;

    public TrackedRequest(String code, String name, String id) {
        this.code = code;
        this.name = name;
        this.id = id;
    }
}
