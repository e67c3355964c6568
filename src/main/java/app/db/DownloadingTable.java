/*
 * Defines the Downloading table and exposes each column name as a constant, so callers use the
 * same names the table was created with.
 */
package app.db;

import android.net.Uri;

import java.util.Map;

public class DownloadingTable extends DbTable {
    public static final Uri contentUri = Uri.parse("content://com.mmgoplayer.db.musicplayer/" + "Downloading");

    @Override
    public String getTableName() {
        return "Downloading";
    }

    @Override
    public void addColumns(Map<String, String> map) {
        // This id column is separate from the autoincrement _id that the helper puts before these
        // columns.
        map.put(id, "int");
        map.put(path, "text");
        map.put(title, "text");
        map.put(image, "text");
        map.put(artistName, "text");
        map.put(albumName, "text");
        map.put(music_type, "text");
        // Unlike in Downloaded, is_mv has no default here, so rows inserted without it hold NULL.
        map.put(is_mv, "int");
        map.put(complete, "int");
        map.put(total, "int");
        map.put(status, "int");
        map.put(speed, "int");
        map.put(ymusicUrl, "text");
        map.put(download_url, "text");
    }

    /**
     * These constants are the keys put above; renaming one changes the created column name and
     * every query that uses the constant.
     */
    public static final String id = "id";
    public static final String path = "path";
    public static final String title = "title";
    public static final String image = "image";
    public static final String artistName = "artistName";
    public static final String albumName = "albumName";
    public static final String music_type = "music_type";
    public static final String is_mv = "is_mv";
    public static final String complete = "complete";
    public static final String total = "total";
    public static final String status = "status";
    public static final String speed = "speed";
    public static final String ymusicUrl = "ymusicUrl";
    public static final String download_url = "download_url";
}
