package app.lyric;

import android.text.TextUtils;

import com.welvimex.musicmp3.App;

import app.StringDecoder;
import app.media.AppSettings;

public class LyricsSettings {
    public static volatile boolean useLocalLyric;
    public static volatile boolean useOnlineLyric;
    public static String defaultLyricSource;
    public static String fallbackLyricSource;
    public static String lyricSourceHint;
    public static volatile boolean lyricsAutoLoad;
    public static volatile boolean useCustomLyric;
    public static String defaultTag;

    static {
        StringDecoder.decode("ThMcHwo7EVE8IBg7DAh7BjApFwM8TQ0nKQcMDXsEISkPFg==");
        useLocalLyric = false;
        useOnlineLyric = false;
        defaultLyricSource = StringDecoder.decode("URcuKRcLFlYAJksDFEVRFy4pCQEHTRYuSwYFDUoGMVAFCgpAXiUUQgUASAonS1ZVURBWdg==");
        fallbackLyricSource = StringDecoder.decode("TQccFBY7EEU8Nx47FBp7DjspEAo=");
        lyricSourceHint = StringDecoder.decode("VAscHxA7B0E8Lg47AwF7BTEpBwU8RRYcEQY7Bkc8LQw7Bwx7ASQpCR08RgwcEh47DkU8Lx07Bxp7ESwpAQE8TwYcDAU7E1A8IBo7CBV7ASYpBRY8SAI=");
        StringDecoder.decode("URAc");
        StringDecoder.decode("QQQcAxc7CkA8IQQ7FAt7DjopCRw=");
        StringDecoder.decode("FVp5RlQ=");
        StringDecoder.decode("Fld5RlQ=");
        StringDecoder.decode("EFlzRg==");
        StringDecoder.decode("HFlzRg==");
        lyricsAutoLoad = true;
        useCustomLyric = false;
        defaultTag = StringDecoder.decode("URAc");
    }

    public static synchronized void setUseLocalLyric(boolean z) {
        useLocalLyric = z;
        String key = AppSettings.KEY_LOCAL_LYRIC;
        App.musicPrefs.edit().putBoolean(AppSettings.KEY_LOCAL_LYRIC, z).apply();
    }

    public static synchronized void setUseCustomLyric(boolean z) {
        useCustomLyric = z;
        String key = AppSettings.KEY_LOCAL_LYRIC;
        App.musicPrefs.edit().putBoolean(AppSettings.KEY_CUSTOM_LYRIC, z).apply();
    }

    public static synchronized void disableAutoLoad() {
        lyricsAutoLoad = false;
        String key = AppSettings.KEY_LOCAL_LYRIC;
        synchronized (AppSettings.class) {
            App.musicPrefs.edit().putBoolean(StringDecoder.decode("VwYiBAcMPEgKLh8Q"), false).apply();
        }
    }

    public static synchronized void setUseOnlineLyric(boolean z) {
        useOnlineLyric = z;
        String key = AppSettings.KEY_LOCAL_LYRIC;
        App.musicPrefs.edit().putBoolean(AppSettings.KEY_ONLINE_LYRIC, z).apply();
    }

    public static synchronized boolean isUseLocalLyric() {
        return useLocalLyric;
    }

    public static synchronized boolean isLocalOrOnlineLyric() {
        return useLocalLyric || useOnlineLyric;
    }

    public static boolean matchesAnyKeyword(String str, String str2) {
        try {
            if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str)) {
                return false;
            }
            String[] split = str2.split(StringDecoder.decode("ew=="));
            if (split.length > 0) {
                for (String str3 : split) {
                    if (str.toLowerCase().contains(str3)) {
                        return true;
                    }
                }
            }
        } catch (Throwable th) {
            th.getMessage();
        }
        return false;
    }

    public static synchronized boolean isEnabled() {
        return lyricsAutoLoad;
    }

    public static synchronized boolean isAnyLyricEnabled() {
        return useLocalLyric || useOnlineLyric || useCustomLyric;
    }
}
