/*
 * Subclasses supply the database name, version, table list and upgrade steps, and onCreate builds
 * a DatabaseHelper from them. query, insert, bulkInsert, delete and update each resolve the URI's
 * last path segment to a registered table name and run the matching SQLiteDatabase call. The four
 * writes then notify that URI, and query's cursors are registered on their URI, so they see those
 * changes.
 */
package com.welvimex.musicmp3.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.SparseArray;

import app.db.DatabaseHelper;
import app.db.DbTable;

public abstract class BaseContentProvider extends ContentProvider {
    /**
     * Only the values are read here, to match table names; the int keys are set by the subclass.
     */
    public final SparseArray<DbTable> tables = new SparseArray<>();
    private DatabaseHelper helper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract void registerTables(SparseArray<DbTable> tables);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public boolean skipCreateTables() {
        return false;
    }

    public void onUpgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public boolean onCreate() {
        // Fills the table list before the helper, which is handed this provider, is built.
        registerTables(tables);
        helper = new DatabaseHelper(this, getContext(), getDatabaseName(), null, getDatabaseVersion());
        return true;
    }

    private String tableName(Uri uri) {
        String name = uri.getLastPathSegment();
        for (int i = 0; i < tables.size(); i++) {
            if (tables.valueAt(i).getTableName().equals(name)) return name;
        }
        throw new IllegalArgumentException("Unknown uri " + uri);
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(tableName(uri), projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor on this URI, so a notifyChange on it marks the cursor's data as
        // changed.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(tableName(uri), null, values);
        // Observers are notified even when the insert failed.
        notifyChange(uri);
        // SQLiteDatabase.insert returns -1 on failure, which becomes null; row id 12 becomes
        // uri/12.
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = tableName(uri);
        int count = 0;
        // All rows commit together: a row whose insert returns -1 is just not counted, but an
        // exception skips setTransactionSuccessful, so endTransaction rolls the whole batch back.
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (db.insert(table, null, value) >= 0) count++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // One notification for the whole batch rather than one per row.
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row of the table.
        int count = helper.getWritableDatabase().delete(tableName(uri), selection, selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(tableName(uri), values, selection, selectionArgs);
        notifyChange(uri);
        return count;
    }
}
