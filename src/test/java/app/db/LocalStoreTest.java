/*
 * Writes rows through the ContentResolver to the playlist, history and suggestion content URIs and
 * reads them back with selections and sort orders. It checks the counts that update, delete and
 * bulkInsert report.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The local store through the app's provider (from the manifest) and its table classes. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Takes keys and values in turn; an odd count throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    private static ContentValues values(String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
        return values;
    }

    /**
     * Collects one column's string from each row in cursor order, then closes the cursor; a
     * missing column throws IllegalArgumentException.
     */
    private List<String> column(Cursor cursor, String name) {
        List<String> out = new ArrayList<>();
        while (cursor.moveToNext()) out.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        cursor.close();
        return out;
    }

    @Test
    public void playlistAndItsSongsAreStoredAndReadBackBySelection() {
        // Any value serves as the playlist id as long as the list row and its song rows share it.
        String id = String.valueOf("Road".hashCode());
        resolver.insert(PlaylistListsTable.contentUri, values("id", id, "name", "Road"));
        resolver.insert(PlaylistTable.contentUri, values("id", "s1", "title", "One", "playlist_id", id));
        resolver.insert(PlaylistTable.contentUri, values("id", "s2", "title", "Two", "playlist_id", id));
        // Belongs to another playlist, so the selection below must leave it out.
        resolver.insert(PlaylistTable.contentUri, values("id", "s3", "title", "Other", "playlist_id", "9"));

        assertEquals(List.of("Road"), column(resolver.query(PlaylistListsTable.contentUri, null,
                "name = ?", new String[]{"Road"}, null), "name"));
        // Sorting by _id descending returns the later insert first: s2 "Two", then s1 "One".
        assertEquals(List.of("Two", "One"), column(resolver.query(PlaylistTable.contentUri, null,
                "playlist_id = ?", new String[]{id}, "_id desc"), "title"));
    }

    @Test
    public void historyTermIsInsertedUpdatedAndCleared() {
        resolver.insert(HistoryTable.contentUri, values("name", "rain", "time", "1"));
        // One row changes, and the query then sees time "2" rather than "1".
        assertEquals(1, resolver.update(HistoryTable.contentUri, values("time", "2"), "name = ?", new String[]{"rain"}));
        assertEquals(List.of("2"), column(resolver.query(HistoryTable.contentUri, null, null, null, null), "time"));

        // A null selection deletes every row; the single history row gives a count of 1.
        assertEquals(1, resolver.delete(HistoryTable.contentUri, null, null));
        assertTrue(column(resolver.query(HistoryTable.contentUri, null, null, null, null), "name").isEmpty());
    }

    @Test
    public void suggestionsAreReplacedInOneBulkInsert() {
        resolver.insert(SuggestionTable.contentUri, values("suggestion", "old"));
        // Clears the table so the two bulk-inserted rows are the only ones read back, in insert
        // order.
        resolver.delete(SuggestionTable.contentUri, null, null);
        ContentValues[] rows = {values("suggestion", "rain"), values("suggestion", "rainbow")};

        assertEquals(2, resolver.bulkInsert(SuggestionTable.contentUri, rows));
        assertEquals(List.of("rain", "rainbow"), column(resolver.query(SuggestionTable.contentUri, null, null, null, null), "suggestion"));
    }
}
