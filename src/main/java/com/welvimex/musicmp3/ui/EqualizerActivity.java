/*
 * Shows an equalizer screen tied to the player's audio session. On creation it uses a cached
 * session id, or asks the player for one, and closes with a toast when no session is playing.
 * Otherwise it puts an equalizer fragment carrying that id into the layout frame. Finishing always
 * slides the screen out downward.
 */
package com.welvimex.musicmp3.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;
import com.umeng.analytics.MobclickAgent;

import androidx.fragment.app.FragmentTransaction;

import player.PlayerManager;
import app.StringDecoder;
import app.activity.HostActivity;
import app.media.MusicHelper;
import equalizer.EqualizerFragment;

public class EqualizerActivity extends HostActivity {
    /**
     * Static, so it outlives this activity; once set to a positive value it is never cleared here,
     * and later launches use it without asking the player again.
     */
    public static int audioSessionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_equalizer);
            MusicHelper.setTransparentStatusBar(this);

            // Zero or below counts as no session: if the player also returns 0, the screen
            // finishes, shows the toast and skips the rest, including the analytics event.
            if (audioSessionId <= 0) {
                int id = PlayerManager.getInstance().getAudioSessionId();
                if (id <= 0) {
                    finish();
                    MusicHelper.showLongToastRes(R.string.no_music_play);
                    return;
                }
                audioSessionId = id;
            }
            int previousColor = EqualizerFragment.accentColor;
            // Writes a static field shared by every EqualizerFragment, resolving the color through
            // the application context rather than this activity.
            EqualizerFragment.accentColor = androidx.core.content.ContextCompat.getColor(App.instance, R.color.colorAccent);
            int sessionId = audioSessionId;
            Bundle arguments = new Bundle();
            // The session id reaches the fragment only through its arguments, under this key.
            arguments.putInt("audio_session_id", sessionId);
            Fragment fragment = new EqualizerFragment();
            fragment.setArguments(arguments);
            androidx.fragment.app.FragmentManager manager= getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // replace removes any fragment already in eqFrame, so a relaunch does not stack
            // equalizers.
            transaction.replace(R.id.eqFrame, fragment, null);
            transaction.commit();

        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure in layout or fragment setup closes the screen instead of leaving it half
            // built; the analytics call below still runs afterwards.
            finish();
        }
        MobclickAgent.onEvent(App.instance, StringDecoder.decode("YRI2FwgNGUER"));
    }

    @Override
    public void finish() {
        super.finish();
        // 0 means no enter animation for the screen that appears underneath.
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }
}
