package app.media;

import android.os.Build;

import app.StringDecoder;
import app.lyric.LyricLookup;
import app.lyric.LyricsSettings;

import com.welvimex.musicmp3.App;

import org.json.JSONObject;

public final class RemoteConfigTask implements Runnable {

    @Override
    public void run() {
        String excludedNames = LyricLookup.excludedNames;
        try {
            String fallbackUrl = LyricLookup.fallbackUrl;
            f.d.b.a_2.c request = new f.d.b.a_2.c<>(fallbackUrl);
            request.b(StringDecoder.decode("URAmBEkFBEENNw=="),
                    StringDecoder.decode("YAIvAA0PTBZNclhUREtoCi0DHF9DcVhjNwoAEUsKJ1ZSSlMKUnhW") + Build.MODEL
                    + StringDecoder.decode("BCE2HwgATGk3AERUL0o="));
            f.d.b.b response = new f.d.b.a_2<>(request).i();
            if (response.a()) {
                String body = (String) response.a;
                String result = new JSONObject(body).getString(StringDecoder.decode("Rww2GBAWGg=="));
                try {
                    if (MusicUtils.hasVpnInterface()) {
                        f.r.b.f_2.t(MusicUtils.getSimCountry(App.instance), result);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                for (String name : excludedNames.split(StringDecoder.decode("ew=="))) {
                    if (result.equals(name)) {
                        LyricsSettings.setUseLocalLyric(false);
                        LyricsSettings.setUseOnlineLyric(false);
                        LyricsSettings.setUseCustomLyric(false);
                        f.r.b.f_2.q(result, name);
                        return;
                    }
                }
                return;
            }

            LyricLookup.loadLyricsFromPage();
        } catch (Throwable e) {
            e.printStackTrace();
            LyricLookup.loadLyricsFromPage();
        }
    }
}
