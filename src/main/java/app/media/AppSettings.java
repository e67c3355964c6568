package app.media;

import com.welvimex.musicmp3.App;

import app.StringDecoder;

// Keys of the feature flags in App.musicPrefs; the class is also the lock around those prefs.
public class AppSettings {
    /**
     * These keys name values stored in App.musicPrefs. Renaming one loses what users already saved
     * under it.
     */
    public static final String KEY_LOCAL_LYRIC = "use_local_lyric";
    public static final String KEY_ONLINE_LYRIC = "use_online_lyric";
    public static final String KEY_CUSTOM_LYRIC = "use_custom_lyric";

    // The video player's play mode as PlayModeClickListener saves it: 0 in order, 1 repeat one, 2 shuffle.
    public static int getLaunchCount() {
        // This is 0 (play in order) until a mode is saved.
        return App.musicPrefs.getInt(StringDecoder.decode("VA8iDzsJFQ=="), 0);
    }
}
