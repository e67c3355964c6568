package com.welvimex.musicmp3;

import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.view.inspector.WindowInspector;
import android.widget.ListView;

import com.lzx.starrysky.SongInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import app.ads.AppUtils;
import app.db.DownloadedTable;
import app.db.PlaylistListsTable;

/** Test data written to the app's store the way the app writes it, and taps on a popup menu. */
public final class TestStore {
    private TestStore() {
    }

    /** A song file the player can play (or only its path when the file is gone). */
    public static SongInfo song(String id, String title, boolean fileExists) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), id + ".mp3");
        if (fileExists) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(0);
            }
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        SongInfo song = new SongInfo();
        song.H(id);
        song.I(title);
        song.J(file.getPath());
        song.M("lsoc3al");
        return song;
    }

    /** A finished download (a Downloaded row, as DownloadManager writes it); the newest is the last one added. */
    public static SongInfo download(String id, String title, boolean fileExists) throws IOException {
        SongInfo song = song(id, title, fileExists);
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("path", song.r());
        values.put("title", title);
        values.put("music_type", song.u());
        values.put("is_mv", 0);
        RuntimeEnvironment.getApplication().getContentResolver().insert(DownloadedTable.contentUri, values);
        return song;
    }

    /** A playlist stored as CreatePlaylistDialog stores it, with songs added as the playlist picker adds them. */
    public static String playlist(String name, SongInfo... songs) {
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
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Taps the item with this title in the popup menu on screen. */
    public static void tapPopupItem(String title) {
        List<View> windows = WindowInspector.getGlobalWindowViews();
        tapListItem(windows.get(windows.size() - 1), title);
    }

    /** Taps the item with this title in the list inside this view (a dialog's or a popup's). */
    public static void tapListItem(View root, String title) {
        ListView list = findList(root);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }
}
