package support;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lzx.starrysky.SongInfo;

import app.media.MusicHelper;

// The cover request for a song without a cover url: its album art, with a placeholder.
public class CoverRequests {
    public static RequestBuilder<Drawable> create(SongInfo song, RequestManager glide, int placeholder) {
        // The placeholder shows while the artwork loads, and stays when it cannot be loaded.
        return glide.load(MusicHelper.getArtworkUri(MusicHelper.parseLongSafe(song.a()))).placeholder(placeholder);
    }
}
