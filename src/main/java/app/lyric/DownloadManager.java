/*
 * Downloads one song on a background thread. fetch() names the file and writes a DownloadTask row
 * through saveProgress. It then streams the HTTP body to disk, rewriting that row at most about
 * every half second. Finally it inserts a row into DownloadedTable. EmptyHolder is posted when a
 * download starts, and EmptyState when it ends, whether it succeeded or failed, so listening
 * screens reload. Progress writes go through saveProgress, which locks on DownloadDao.class around
 * each one.
 */
package app.lyric;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.lzx.starrysky.SongInfo;
import com.musicgo.musicplayer.musictube.smart.R;
import com.welvimex.musicmp3.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.ads.AppUtils;
import app.db.DownloadDao;
import app.db.DownloadedTable;
import app.media.MusicHelper;
import app.model.DownloadTask;
import app.playback.EmptyHolder;
import app.playback.EmptyState;
import okhttp3.Request;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import tasks.BackgroundTask;

// Downloads a song from its download URL (SongInfo.l()) into the app's music folder. Its Downloading
// row keeps its progress while it runs and stays once the file is complete (the downloads of the
// library page), when the song also gets a Downloaded row (the downloaded songs of the home page).
// A failed download is told and leaves no file and no row.
public class DownloadManager {

    /**
     * Returns at once; the caller learns the outcome only through the toasts and the events that
     * fetch posts.
     */
    public static void download(final SongInfo song) {
        BackgroundTask.execute(new Runnable() {
            @Override
            public void run() {
                fetch(song);
            }
        });
    }

    public static void fetch(SongInfo song) {
        ContentResolver resolver = App.instance.getContentResolver();
        // The name comes from q() and the extension from x(): .mp4 when x() is true, .mp3
        // otherwise. The same song downloaded twice therefore maps to the same file.
        File file = new File(LyricsLoader.getMusicDir(), song.q() + (song.x() ? ".mp4" : ".mp3"));
        // The task id is the path's hashCode, so the same path always gives the same id, and the
        // failure branch deletes the row by that id.
        DownloadTask task = new DownloadTask(song, file.getPath(), song.x(), file.getPath().hashCode());
        saveProgress(task);
        EventBus.getDefault().post(new EmptyHolder());
        MusicHelper.showShortToastRes(R.string.download_start_text);
        try {
            // This is a blocking call; it is safe here only because download() runs fetch on a
            // background thread.
            Response response = MusicHelper.getHttpClient().newCall(new Request.Builder().url(song.l()).build()).execute();
            try {
                // A non-2xx reply is turned into an IOException, so it goes down the same catch
                // path as a network error.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                file.getParentFile().mkdirs();
                // contentLength() is -1 when the server sends no length, so total can be -1 while
                // completed keeps growing.
                task.total = response.body().contentLength();
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                long lastUpdate = System.currentTimeMillis();
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    task.completed += n;
                    // Limits database writes. With 8192-byte reads, a fast download would
                    // otherwise rewrite the row for every chunk; this caps it at about two writes
                    // per second.
                    if (System.currentTimeMillis() - lastUpdate > 500) {
                        lastUpdate = System.currentTimeMillis();
                        saveProgress(task);
                    }
                }
                out.close();
                // A final write after the loop makes the row hold the full byte count, even when
                // the last chunks arrived within 500 ms of the previous write.
                saveProgress(task);
            } finally {
                // The response is closed on both success and failure; after a failed read, the
                // catch below still runs once this has closed it.
                response.close();
            }
            ContentValues values = new ContentValues();
            values.put("id", song.p());
            values.put("path", file.getPath());
            values.put("title", song.q());
            values.put("image", song.o());
            values.put("artistName", song.e());
            values.put("albumName", song.c());
            values.put("music_type", song.u());
            values.put("y_music_url", song.v());
            values.put("is_mv", song.x() ? 1 : 0);
            // This call runs before the insert below for the same id.
            AppUtils.deleteSongById(App.instance, song.p());
            resolver.insert(DownloadedTable.contentUri, values);
            MusicHelper.showShortToastRes(R.string.download_music_success);
            EventBus.getDefault().post(new EmptyState());
        } catch (Throwable e) {
            e.printStackTrace();
            file.delete();
            DownloadDao.deleteDownload(task.id);
            MusicHelper.showShortToastRes(R.string.download_error_text);
            EventBus.getDefault().post(new EmptyState());
        }
    }

    // DownloadDao shares one set of content values between the downloads
    public static void saveProgress(DownloadTask task) {
        synchronized (DownloadDao.class) {
            DownloadDao.saveDownload(task);
        }
    }
}
