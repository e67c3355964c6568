package app.media;

import android.app.Activity;
import android.view.ViewGroup;

import com.dueeeke.videoplayer.player.VideoView;
import com.lzx.starrysky.SongInfo;
import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.utils.FloatVideoController;

import java.util.ArrayList;

import modules.floating.window.FloatWindow;

// Plays the song's video in a floating window (a VideoView under a FloatVideoController) in place of the video screen.
public class FloatWindowHelper {

    public static void showFloatVideo(Activity activity, SongInfo song, ArrayList<SongInfo> playlist, long position) {
        // Any floating window shown before is closed first, so one floating video plays at a time.
        FloatWindow.dismiss();
        // The view is built on the application context. Only the controller is given the activity.
        VideoView videoView = new VideoView(App.instance);
        videoView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        // The controller gets the song, its playlist and the position to start from.
        videoView.setVideoController(new FloatVideoController(activity, videoView, song, playlist, position));
        FloatWindow.show(App.instance, videoView);
    }
}
