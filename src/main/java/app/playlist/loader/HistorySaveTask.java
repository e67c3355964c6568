package app.playlist.loader;

import android.content.ContentValues;
import android.database.Cursor;

import app.StringDecoder;
import app.db.SuggestionTable;
import app.model.EmptyRecord;
import com.welvimex.musicmp3.App;
import http.HttpResponse;
import http.HttpTask;

import java.util.ArrayList;

import org.json.JSONArray;

public class HistorySaveTask implements Runnable {
    public final SearchFragment fragment;
    public final String query;

    public HistorySaveTask(SearchFragment SearchFragment, String query) {
        this.fragment = SearchFragment;
        this.query = query;
    }

    @Override
    public void run() {


        try {

            String resource = StringDecoder.decode("TBc3BhdeTAsQNhEDARBQEjYTFg0GV00kGQsDD0FNIBkJSwBLDjMaARAGCxAmFxYHCxsALx8BChcZBSoEAQIMXA==");
            HttpTask.GetRequest request = new HttpTask.GetRequest<>(resource);
            request.tag = EmptyRecord.class.getName();
            request.addParam(StringDecoder.decode("VQ=="), query);
            HttpTask httpTask = new HttpTask<>(request);
            httpTask.f_4 = f.d.b.f_2.JSON_ARRAY;
            HttpResponse response = httpTask.execute();

            if (!response.isSuccess()) {
                return;
            }

            JSONArray jsonArray = (JSONArray) response.body;

            // any failure while reading the response ends the whole loop
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONArray content = jsonArray.optJSONArray(i);
                if (content == null) continue;
                ArrayList<ContentValues> valuesArrayList = new ArrayList<>();
                for (int j = 0; j < content.length(); j++) {
                    String record = content.getString(j);
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode("VxYkEQEXF00MLQ=="), record);
                    valuesArrayList.add(values);
                }
                if (valuesArrayList.size() > 0) {

                    try {


                        App.instance.getContentResolver().delete(SuggestionTable.contentUri, null, null);
                        App.instance.getContentResolver().bulkInsert(SuggestionTable.contentUri, valuesArrayList.toArray(new ContentValues[valuesArrayList.size()]));


                    } catch (Throwable e) {

                        e.printStackTrace();
                    }
                    Cursor cursor = null;
                    try {
                        cursor = App.instance.getContentResolver().query(SuggestionTable.contentUri, null, null, null, null);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    final Cursor result = cursor;

                    tasks.BackgroundTask.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                if (result != null && fragment.suggestionAdapter != null && !fragment.activity.isFinishing()) {

                                    fragment.suggestionAdapter.changeCursor(result);

                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });


                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
