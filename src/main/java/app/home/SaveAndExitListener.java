/*
 * Click handler on the equalizer screen that hands playback to a floating window. With overlay
 * permission and a current song, it logs an analytics event, shows the floating player with the
 * song list at the player's current position, sets adShown and finishes the activity. Without
 * permission it requests it, with an EqualizerListener as the callback.
 */
package app.home;

import android.view.View;

import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.MusicEQActivity;
import com.umeng.analytics.MobclickAgent;

import app.StringDecoder;
import app.media.FloatWindowHelper;
import app.permission.OverlayPermission;

public final class SaveAndExitListener implements View.OnClickListener {
    public final MusicEQActivity activity;

    public SaveAndExitListener(MusicEQActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (OverlayPermission.hasPermission(App.instance)) {
                // When permission is granted but no song is current, the click does nothing.
                if (activity.currentSong != null) {
                    MobclickAgent.onEvent(App.instance, StringDecoder.decode("VwYtEjcJAkgPFB8KAAxT"));
                    FloatWindowHelper.showFloatVideo(activity, activity.currentSong, activity.songList, activity.playerView.getCurrentPosition());
                    activity.adShown = true;
                    activity.finish();
                }
            } else {
                // ask for the overlay permission first
                OverlayPermission.requestPermission(activity, new EqualizerListener(activity));
            }
        } catch (Throwable e) {
            // Failures anywhere in the handler, including the permission check, are only printed.
            e.printStackTrace();
        }
    }
}
