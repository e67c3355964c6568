package app.media;

import android.os.Build;

import app.StringDecoder;
import app.lyric.LyricLookup;
import app.lyric.LyricsSettings;

import com.welvimex.musicmp3.App;
import http.HttpResponse;
import http.HttpTask;

import org.json.JSONObject;

public final class RemoteConfigTask implements Runnable {

    @Override
    public void run() {
        String excludedNames = LyricLookup.excludedNames;
        try {
            String fallbackUrl = LyricLookup.fallbackUrl;
            HttpTask.GetRequest request = new HttpTask.GetRequest<>(fallbackUrl);
            request.addHeader(StringDecoder.decode("URAmBEkFBEENNw=="),
                    StringDecoder.decode("YAIvAA0PTBZNclhUREtoCi0DHF9DcVhjNwoAEUsKJ1ZSSlMKUnhW") + Build.MODEL
                    + StringDecoder.decode("BCE2HwgATGk3AERUL0o="));
            HttpResponse response = new HttpTask<>(request).execute();
            if (response.isSuccess()) {
                String body = (String) response.body;
                String result = new JSONObject(body).getString(StringDecoder.decode("Rww2GBAWGg=="));
                try {
                    if (MusicHelper.hasVpnInterface()) {
                        app.ads.AppUtils.reportDeviceEvent(ads.recommend.RecommendAds.getSimCountryCode(App.instance), result);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                for (String name : excludedNames.split(StringDecoder.decode("ew=="))) {
                    if (result.equals(name)) {
                        LyricsSettings.setUseLocalLyric(false);
                        LyricsSettings.setUseOnlineLyric(false);
                        LyricsSettings.setUseCustomLyric(false);
                        app.ads.AppUtils.reportEvent(result, name);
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
