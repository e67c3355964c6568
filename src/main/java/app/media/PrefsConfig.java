/*
 * A single public string constant, NAME, with no logic around it.
 */
package app.media;

public class PrefsConfig {
    public static final String NAME = "music_go";
}
