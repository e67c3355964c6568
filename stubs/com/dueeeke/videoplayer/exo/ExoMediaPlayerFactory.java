// Replacement for DKPlayer's ExoPlayer factory: hands out android.media.MediaPlayer (there is no ExoPlayer here).
package com.dueeeke.videoplayer.exo;

import android.media.MediaPlayer;

public class ExoMediaPlayerFactory {
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    public MediaPlayer createPlayer() {
        return new MediaPlayer();
    }
}
