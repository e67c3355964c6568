/*
 * Base for table definitions: each subclass names its table and adds its columns, and the base
 * holds the column map and a content URI for that table.
 */
package app.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DbTable implements BaseColumns {
    public LinkedHashMap<String ,String> columns = new LinkedHashMap<>();


    public Uri uri = null;

    public abstract String getTableName();

    public Uri getUri(){
        // Built once from the fixed authority plus the table name, then cached in uri.
        if(uri == null){
            StringBuilder sb = new StringBuilder();
            sb.append("content://com.mmgoplayer.db.musicplayer/");
            sb.append(getTableName());
            uri = Uri.parse(sb.toString());
        }
        return uri;
    }

    public abstract void addColumns(Map<String, String> map);
}
