// Replacement for DKPlayer's VideoViewManager: holds the config App sets.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    /**
     * Null until setConfig, while DKPlayer builds a default config.
     */
    static VideoViewConfig config;

    public static void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }
}
