/*
 * Defines the Downloaded table's columns and its content URI, which matches the one getUri builds
 * from the same table name.
 */
package app.db;

import android.net.Uri;

import java.util.Map;

public class DownloadedTable extends DbTable {
    public static final Uri contentUri = Uri.parse("content://com.mmgoplayer.db.musicplayer/" + "Downloaded");

    @Override
    public String getTableName() {
        return "Downloaded";
    }

    @Override
    public void addColumns(Map<String, String> map) {
        map.put("id", "text");
        map.put("path", "text");
        map.put("title", "text");
        map.put("image", "text");
        map.put("artistName", "text");
        map.put("albumName", "text");
        // Columns are created in this order after _id; is_mv defaults to 0 when an insert leaves
        // it out.
        map.put("new", "int");
        map.put("is_mv", "int default 0");
        map.put("music_type", "text");
        map.put("y_music_url", "text");
    }


}
