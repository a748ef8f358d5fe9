/*
 * Keeps one SQLite database per table name, stored in a file named after the table with ".db",
 * with rows keyed by video id. The database is opened on the first read or write call. Callers
 * check for a video with getFavouriteById, remove it by id, and add it as ContentValues.
 */
package com.valtavex.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourite videos, one row a video, in the table favourite.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Package-visible so RecentDatabaseHelper queries the same table it created.
     */
    final String table;

    public DatabaseHelper(Context context) {
        this(context, "favourite");
    }

    DatabaseHelper(Context context, String table) {
        // Schema version 1, so onCreate runs once, when the file is first created.
        super(context, table + ".db", null, 1);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, so a second row with the same id is refused; every column is
        // text.
        db.execSQL("CREATE TABLE " + table + " (id TEXT PRIMARY KEY, title TEXT, image TEXT, rate TEXT,"
                + " type TEXT, playid TEXT, time TEXT, cname TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean getFavouriteById(String id) {
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"id"}, "id=?", new String[]{id}, null, null, null)) {
            // True when a row with this id exists; try-with-resources closes the cursor either
            // way.
            return cursor.moveToFirst();
        }
    }

    public void removeFavouriteById(String id) {
        getWritableDatabase().delete(table, "id=?", new String[]{id});
    }

    public void addFavourite(String table, ContentValues values, String nullColumnHack) {
        // insert returns -1 instead of throwing when the id already exists, and that result is not
        // passed on.
        getWritableDatabase().insert(table, nullColumnHack, values);
    }
}
