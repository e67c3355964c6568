/*
 * Defines the playlist table, where each row holds one song's metadata together with a playlist_id
 * column, plus its content URI.
 */
package app.db;

import android.net.Uri;

import java.util.Map;

public class PlaylistTable extends DbTable {
    public static final Uri contentUri = Uri.parse("content://com.mmgoplayer.db.musicplayer/" + "playlist");

    @Override
    public String getTableName() {
        return "playlist";
    }

    @Override
    public void addColumns(Map<String, String> map) {
        map.put("album", "text");
        map.put("song_url", "text");
        map.put("id", "text");
        map.put("album_id", "text");
        map.put("track_number", "text");
        map.put("title", "text");
        map.put("playlist_id", "text");
        map.put("artist_id", "text");
        map.put("type", "text");
        map.put("cover", "text");
        map.put("artist", "text");
        map.put("y_url", "text");
        // is_mv is the only integer column; all the others are text, track_number included.
        map.put("is_mv", "int");

    }

}
