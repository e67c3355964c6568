package com.welvimex.musicmp3;

import android.content.ContentValues;

import com.lzx.starrysky.SongInfo;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.ads.AppUtils;
import app.db.DownloadedTable;
import app.db.PlaylistListsTable;

/** Test data written to the app's store the way the app writes it, and the app's static state reset. */
public final class TestStore {
    private TestStore() {
    }

    /** A finished download of the song (its Downloaded row, as DownloadManager writes it); the newest is the last one added. */
    public static SongInfo download(SongInfo song) {
        ContentValues values = new ContentValues();
        values.put("id", song.p());
        values.put("path", song.r());
        values.put("title", song.q());
        values.put("artistName", song.e());
        values.put("music_type", song.u());
        values.put("y_music_url", song.v());
        values.put("is_mv", song.x() ? 1 : 0);
        // Written through the content resolver, so the rows reach the app's own provider just as
        // the app's writes do.
        RuntimeEnvironment.getApplication().getContentResolver().insert(DownloadedTable.contentUri, values);
        return song;
    }

    /** A playlist stored as CreatePlaylistDialog stores it, with songs added as the playlist picker adds them. */
    public static String playlist(String name, SongInfo... songs) {
        // The id is the name's hashCode as text, so two playlists with the same name, or with
        // colliding hashes, share one id.
        String id = String.valueOf(name.hashCode());
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", name);
        RuntimeEnvironment.getApplication().getContentResolver().insert(PlaylistListsTable.contentUri, values);
        for (SongInfo song : songs) AppUtils.insertSongToPlaylist(song, id);
        return id;
    }

    /** The bus is static: the screens of earlier tests in this JVM would still get the events. */
    public static void freshEventBus() throws Exception {
        // Clearing this private field makes the next EventBus.getDefault() build a new bus with no
        // subscribers. It depends on the field keeping this name.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
