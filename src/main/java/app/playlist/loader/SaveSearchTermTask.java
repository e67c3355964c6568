package app.playlist.loader;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.HistoryTable;
import com.welvimex.musicmp3.App;

public class SaveSearchTermTask implements Runnable {
    public final String query;

    public SaveSearchTermTask(SearchFragment fragment, String query) {
        this.query = query;
    }

    @Override
    public void run() {
        String value = query;
        try {


            Cursor cursor = App.instance.getContentResolver().query(HistoryTable.contentUri, null
                    , "name = ?", new String[]{value}, null);
            if (cursor != null) {

                if (cursor.getCount() > 0) {
                    ContentValues values = new ContentValues(1);
                    values.put("time", System.currentTimeMillis());
                    App.instance.getContentResolver().update(HistoryTable.contentUri, values
                            , "name = ?", new String[]{value});
                } else {

                    ContentValues values = new ContentValues(2);
                    values.put("time", System.currentTimeMillis());
                    values.put("name", value);
                    App.instance.getContentResolver().insert(HistoryTable.contentUri,
                            values);

                }

                cursor.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }


}
