// Replacement for DKPlayer's VideoViewConfig: the player factory every VideoView takes its player from.
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;

public class VideoViewConfig {
    public final ExoMediaPlayerFactory playerFactory;

    private VideoViewConfig(Builder builder) {
        // An unset factory stays null here, while DKPlayer falls back to its AndroidMediaPlayer
        // factory.
        playerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private ExoMediaPlayerFactory playerFactory;

        public Builder setPlayerFactory(ExoMediaPlayerFactory factory) {
            playerFactory = factory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
