/*
 * Saves the first-run flag under "is_first_run" in App.musicPrefs; apply() writes it to disk
 * asynchronously.
 */
package prefs;

import com.welvimex.musicmp3.App;

public class AppPrefs {
    public static final AppPrefs INSTANCE = new AppPrefs();

    public void setIsFirstRun(boolean isFirstRun) {
        App.musicPrefs.edit().putBoolean("is_first_run", isFirstRun).apply();
    }
}
