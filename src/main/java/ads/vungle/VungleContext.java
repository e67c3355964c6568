package ads.vungle;

import android.content.Context;

// The application context App hands to the ad glue.
public class VungleContext {
    /**
     * This lives in a static field for the whole process, so an activity stored here would stay in
     * memory.
     */
    public static Context appContext;
}
