package app.ads.model;

import java.io.Serializable;
import java.util.ArrayList;

// The promo feed as cached.
public class RecommendationList implements Serializable {
    /**
     * Starts as null, not as an empty list.
     */
    public ArrayList<AppInfo> list;
}
