/*
 * Reads every playlist row through the content resolver and builds a SongGroup for each, attaching
 * that playlist's songs.
 */
package app.db;

import android.database.Cursor;

import com.welvimex.musicmp3.App;

import app.ads.AppUtils;
import app.media.SongGroup;

import java.util.ArrayList;

public class PlaylistListDao {
    
    public static ArrayList<SongGroup> queryPlaylistLists(){
        Cursor cursor = null;
        ArrayList<SongGroup> playlist = new ArrayList<>();
        try{
             cursor = App.instance.getContentResolver().query(PlaylistListsTable.contentUri,
                            null, null, null, null);
            if(cursor != null){
                while (cursor.moveToNext()){
                    SongGroup songGroup = new SongGroup();
                    // The playlist id goes into title and the playlist name into artist; the id is
                    // then used to look up the songs.
                    songGroup.title = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    songGroup.artist = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    songGroup.songs = AppUtils.getPlaylistSongs(songGroup.title);
                    playlist.add(songGroup);
                }
                cursor.close();
            }
        }
        catch (Throwable th){
            th.printStackTrace();
        }
        return playlist;
    }
}
