/*
 * Defines the history table with a text name and an integer time column, plus its content URI.
 */
package app.db;

import android.net.Uri;

import java.util.Map;

public class HistoryTable extends DbTable {
    public static final Uri contentUri = Uri.parse("content://com.mmgoplayer.db.musicplayer/" + "history");

    @Override
    public String getTableName() {
        return "history";
    }

    @Override
    public void addColumns(Map<String, String> map) {
        map.put("name", "text");
        map.put("time", "int");

    }
}
