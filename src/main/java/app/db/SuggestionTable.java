/*
 * Defines the suggesion table with a single text suggestion column.
 */
package app.db;

import android.net.Uri;

import java.util.Map;

public class SuggestionTable extends DbTable{
    public static final Uri contentUri = Uri.parse("content://com.mmgoplayer.db.musicplayer/" + "suggesion");

    @Override
    public Uri getUri() {
        return contentUri;
    }

    @Override
    public String getTableName() {
        return "suggesion";
    }

    @Override
    public void addColumns(Map<String, String> map) {
        map.put("suggestion", "text");
    }
}
