package app.media;

import app.lyric.LyricsSettings;

public final class ResetPlayerTask implements Runnable {

    @Override
    public void run() {
        LyricsSettings.disableAutoLoad();
        LyricsSettings.setUseLocalLyric(true);
    }
}
