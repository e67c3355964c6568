package app.lyric;

// The remote switch's addresses and names (RemoteConfigTask). They are hidden and not in the first
// commit: the address stays empty, so its request fails, and there is no page to fall back on.
public class LyricLookup {
    public static String excludedNames = "";
    public static String fallbackUrl = "";

    /**
     * The body is empty, so calling this loads nothing.
     */
    public static void loadLyricsFromPage() {
    }
}
