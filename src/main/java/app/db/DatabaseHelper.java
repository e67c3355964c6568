/*
 * Creates the SQLite schema from the provider's table definitions and hands schema upgrades to the
 * provider. On creation, each table's column map is rebuilt with an autoincrement _id first, then
 * filled by the table itself, and turned into one CREATE TABLE IF NOT EXISTS statement per table.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvimex.musicmp3.db.BaseContentProvider;

import java.util.HashMap;
import java.util.Iterator;

public class DatabaseHelper extends SQLiteOpenHelper {
	public final BaseContentProvider provider;

	public DatabaseHelper(BaseContentProvider provider, Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, null, version);
		this.provider = provider;
	}

	public void onCreate(SQLiteDatabase db) {
		// When skipCreateTables returns true, no table is created at all.
		if (!(provider).skipCreateTables())
			for (int i = 0; i < provider.tables.size(); ++i) {
				DbTable tb = provider.tables.valueAt(i);
				// Clearing first drops columns left from an earlier call; since the map keeps
				// insertion order, _id always leads the column list, even if addColumns puts it
				// again.
				tb.columns.clear();
				tb.columns.put("_id", " integer primary key autoincrement");
				tb.addColumns(tb.columns);

				if (tb.columns.size() == 0) {
					throw new IllegalArgumentException("mMapTable size == 0");
				}

				// Build "CREATE TABLE IF NOT EXISTS name(col type,...);" from the column map
				String sql = tb.getTableName();
				HashMap map = tb.columns;
				StringBuffer buf = new StringBuffer();
				int i1 = 0;
				Iterator<String> iterator = map.keySet().iterator();
				while (iterator.hasNext()) {
					String column = (String) iterator.next();
					// The first column opens the statement and the last closes it, so history
					// yields "CREATE TABLE IF NOT EXISTS history(_id  integer primary key
					// autoincrement,name text,time int);".
					if (i1 == 0) {
						buf.append("CREATE TABLE IF NOT EXISTS ");
						buf.append(sql);
						buf.append("(");
					}

					buf.append(column);
					buf.append(" ");
					buf.append((String) map.get(column));
					if (i1 == map.size() - 1)
						buf.append(");");
					else
						buf.append(",");

					i1++;
				}

				db.execSQL(buf.toString());
			}
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrades are left entirely to the provider; this helper drops and recreates nothing
		// itself.
		provider.onUpgradeDatabase(db, oldVersion, newVersion);
	}
}
