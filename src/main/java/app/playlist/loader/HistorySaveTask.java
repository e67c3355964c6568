package app.playlist.loader;

import android.content.ContentValues;
import android.database.Cursor;

import app.StringDecoder;
import app.db.SuggestionTable;
import app.model.EmptyRecord;
import com.welvimex.musicmp3.App;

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
            f.d.b.a_2.c request = new f.d.b.a_2.c<>(resource);
            request.b = EmptyRecord.class.getName();
            request.c(StringDecoder.decode("VQ=="), query);
            f.d.b.a_2 httpTask = new f.d.b.a_2<>(request);
            httpTask.f_4 = f.d.b.f_2.JSON_ARRAY;
            f.d.b.b response = e.c0.s.O(httpTask);

            if (!response.a()) {
                return;
            }

            JSONArray jsonArray = (JSONArray) response.a;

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

                    f.x.a.e_2.h(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                if (result != null && fragment.suggestionAdapter != null && !fragment.activity.isFinishing()) {

                                    fragment.suggestionAdapter.a(result);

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
