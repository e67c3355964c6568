/*
 * Maps DownloadTask objects to and from rows of the downloading table through the app's
 * ContentResolver. queryDownloads reads every row into a new list, saveDownload upserts one task
 * keyed on its id column, and deleteDownload removes rows with a given id. All three reach the
 * provider through App.instance, so it must be set before any call. Each method catches every
 * Throwable, so failures never reach the caller: a read yields null and a write does nothing.
 */
package app.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.welvimex.musicmp3.App;

import app.model.DownloadTask;

import java.util.ArrayList;

public class DownloadDao {
    /**
     * One instance serves every save; saveDownload clears it first, so columns from an earlier
     * task never carry into the next row.
     */
    public static volatile ContentValues sharedValues = new ContentValues();


    public static ArrayList<DownloadTask> queryDownloads() {
        try {
            // Rows come back ordered by _ID descending, and every column is projected, because the
            // projection is null.
            Cursor cursor = App.instance.getContentResolver()
                    .query(DownloadingTable.contentUri,
                            null, null, null, DownloadingTable._ID + " desc");
            // A null cursor falls through to the null return, the same result as a failure.
            if (cursor != null) {
                ArrayList<DownloadTask> updates = new ArrayList<>();
                while (cursor.moveToNext()) {
                    DownloadTask downloadTask = new DownloadTask();
                    // getColumnIndexOrThrow throws if a column is absent, which the catch turns
                    // into a null result instead of a partial list.
                    downloadTask.completed = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadingTable.complete));
                    downloadTask.id = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadingTable.id));
                    downloadTask.speed = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadingTable.speed));
                    downloadTask.total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadingTable.total));
                    downloadTask.image = cursor.getString(cursor.getColumnIndexOrThrow(DownloadingTable.image));
                    downloadTask.status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadingTable.status));
                    downloadTask.artistName = cursor.getString(cursor.getColumnIndexOrThrow(DownloadingTable.artistName));
                    downloadTask.albumName = cursor.getString(cursor.getColumnIndexOrThrow(DownloadingTable.albumName));
                    downloadTask.isMv = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadingTable.is_mv));
                    downloadTask.musicType = cursor.getString(cursor.getColumnIndexOrThrow(DownloadingTable.music_type));
                    downloadTask.path = cursor.getString(cursor.getColumnIndexOrThrow(DownloadingTable.path));
                    downloadTask.title = cursor.getString(cursor.getColumnIndexOrThrow(DownloadingTable.title));
                    downloadTask.ymusicUrl = cursor.getString(cursor.getColumnIndexOrThrow(DownloadingTable.ymusicUrl));
                    downloadTask.downloadUrl = cursor.getString(cursor.getColumnIndexOrThrow(DownloadingTable.download_url));
                    updates.add(downloadTask);
                }
                cursor.close();
                // An empty table gives an empty list, not null, so callers can tell "no downloads"
                // from "query failed".
                return updates;
            }
        } catch (Throwable th) {
            // The message is read and dropped, so the failure is swallowed here.
            th.getMessage();
        }
        return null;
    }

    // Fills the shared content values and writes them into the task's row.
    public static void saveDownload(DownloadTask task) {
        sharedValues.clear();
        sharedValues.put(DownloadingTable.albumName, task.albumName);
        sharedValues.put(DownloadingTable.artistName, task.artistName);
        sharedValues.put(DownloadingTable.id, task.id);
        sharedValues.put(DownloadingTable.speed, task.speed);
        sharedValues.put(DownloadingTable.total, task.total);
        sharedValues.put(DownloadingTable.image, task.image);
        sharedValues.put(DownloadingTable.status, task.status);
        sharedValues.put(DownloadingTable.complete, task.completed);
        sharedValues.put(DownloadingTable.path, task.path);
        sharedValues.put(DownloadingTable.title, task.title);
        sharedValues.put(DownloadingTable.is_mv, task.isMv);
        sharedValues.put(DownloadingTable.music_type, task.musicType);
        sharedValues.put(DownloadingTable.ymusicUrl, task.ymusicUrl);
        sharedValues.put(DownloadingTable.download_url, task.downloadUrl);
        try {
            ContentResolver resolver = App.instance.getContentResolver();
            // Update first, insert only when no row matched: for a task with id 7 and no existing
            // row, update returns 0 and a new row is inserted; on a later save it returns 1 and
            // nothing is inserted.
            if (resolver.update(DownloadingTable.contentUri, sharedValues, DownloadingTable.id + " = " + "?", new String[]{String.valueOf(task.id)}) == 0) {
                resolver.insert(DownloadingTable.contentUri, sharedValues);
            }
        } catch (Throwable th) {
            th.getMessage();
        }
    }

    public static void deleteDownload(int id) {
        try {
            // Matches on the id column, not _ID, the same key saveDownload updates by; a missing
            // id simply deletes nothing.
            App.instance.getContentResolver().delete(DownloadingTable.contentUri, DownloadingTable.id + " = " + "?", new String[]{String.valueOf(id)});
        } catch (Throwable th) {
            th.getMessage();
        }
    }


}
