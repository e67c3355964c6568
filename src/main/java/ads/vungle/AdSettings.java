package ads.vungle;

import android.content.Context;

// Settings of the Facebook ads: the context they are made with (the ids App gives are all empty).
public class AdSettings {
    public static Context context;

    public static void initSettings(String... ids) {
    }

    public static void attach(Context context) {
        // Must be set before AdManager makes any ad, since each ad is built with this context.
        AdSettings.context = context;
    }
}
