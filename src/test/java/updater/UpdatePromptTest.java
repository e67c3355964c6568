/*
 * Starts the app with the lyric flag on and the last-check timestamp cleared, so startup records a
 * check; once the request pool has finished a task and gone idle, no started activity may be the
 * update prompt. The second half builds that prompt directly from a hand-made UpdateInfo and
 * checks that its update button opens the store for the named package and finishes the prompt.
 */
package updater;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.musicgo.musicplayer.musictube.smart.R;
import com.sothree.slidinguppanel.MusicUpdateDialogActivity;
import com.welvimex.musicmp3.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ThreadPoolExecutor;

import app.ads.Store;
import app.lyric.LyricsSettings;
import app.media.MusicHelper;

/** The update prompt: MainActivity's check (flags on) and the prompt for the app a check names. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void checkAtStartFailsQuietlyAndPromptOpensStoreForItsApp() {
        LyricsSettings.setUseLocalLyric(true);
        MusicHelper.lastTimestamp = 0; // no check yet in this process
        ThreadPoolExecutor requests = (ThreadPoolExecutor) f.d.g.b.b();
        // Taking the completed count before start lets the wait below tell a task finished after
        // startup from one finished earlier.
        long before = requests.getCompletedTaskCount();
        AppRun.start();
        assertNotEquals(0, MusicHelper.lastTimestamp);
        // Both conditions are needed: a finished task alone could leave another still running, and
        // an idle pool alone already holds before anything is queued.
        AppRun.until(() -> requests.getCompletedTaskCount() > before && requests.getActiveCount() == 0);
        AppRun.idle();
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains(MusicUpdateDialogActivity.class.getName()));
        }

        UpdateInfo info = new UpdateInfo();
        info.packageName = "com.example.newer";
        MusicUpdateDialogActivity.updateInfo = info; // as MainActivity's callback hands it on
        MusicUpdateDialogActivity prompt = Robolectric.buildActivity(MusicUpdateDialogActivity.class).setup().get();
        Store.install("com.example.newer");
        prompt.findViewById(R.id.update_btn).performClick();
        assertTrue(Store.opened("com.example.newer"));
        assertTrue(prompt.isFinishing());
    }
}
