/*
 * Sets up a content provider backed by a SQLite database named music_player at version 1. It
 * registers six tables under integer codes from 101 to 111 in a SparseArray supplied by the base
 * provider.
 */
package com.welvimex.musicmp3.db;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import app.db.DbTable;
import app.db.DownloadedTable;
import app.db.DownloadingTable;
import app.db.HistoryTable;
import app.db.PlaylistListsTable;
import app.db.PlaylistTable;
import app.db.SuggestionTable;

public class MusicGoDBProvider extends BaseContentProvider {
    @Override
    public String getDatabaseName() {
        return "music_player";
    }

    @Override
    public int getDatabaseVersion() {
        return 1;
    }

    @Override
    public void registerTables(SparseArray<DbTable> tables) {
        // Codes must stay unique, since put replaces any earlier table with the same key.
        tables.put(101, new DownloadedTable());
        tables.put(102, new HistoryTable());
        tables.put(103, new PlaylistListsTable());
        tables.put(104, new PlaylistTable());
        tables.put(110, new DownloadingTable());
        tables.put(111, new SuggestionTable());
    }



    /**
     * Does nothing, so raising the version leaves existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int newVersion, int oldVersion) {

    }
}
