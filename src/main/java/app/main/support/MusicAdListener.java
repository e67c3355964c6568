package app.main.support;

import ads.vungle.VungleHelper;

import com.welvimex.musicmp3.App;

// One Vungle native ad request of App for the ad dialog; retried once when it fails.
public class MusicAdListener implements VungleHelper.AdListener {
    public final App app;
    /**
     * RetryLoadTask sets this, so a failed load is retried only once.
     */
    public boolean retried;

    public MusicAdListener(App app) {
        this.app = app;
    }
}
