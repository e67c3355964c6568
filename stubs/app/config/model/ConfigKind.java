// Part of java-youtube-downloader, whose renamed copy is app.net.* / app.config.model.*: the itag kinds (also named
// app.media.lib.core.model.result.config.ConfigKind). The tree holds no itag table, so every code is FALLBACK.
package app.config.model;

import app.media.lib.core.model.result.format.ResponseOrder;
import app.media.lib.core.model.result.format.ResponseRank;

public enum ConfigKind {
    FALLBACK;

    int code;

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSized() {
        return false;
    }

    public boolean isExtended() {
        return false;
    }

    public ResponseRank getRank() {
        return ResponseRank.unknown;
    }

    public ResponseOrder getOrder() {
        return ResponseOrder.unknown;
    }
}
