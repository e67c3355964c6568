/*
 * Defines the playlistlists table, one row per playlist holding its text id and name, along with
 * its content URI.
 */
package app.db;

import android.net.Uri;

import java.util.Map;

public class PlaylistListsTable extends DbTable {
    public static final Uri contentUri = Uri.parse("content://com.mmgoplayer.db.musicplayer/" + "playlistlists");

    @Override
    public String getTableName() {
        return "playlistlists";
    }

    @Override
    public void addColumns(Map<String, String> map) {
        map.put("id", "text");
        map.put("name", "text");

    }
}
