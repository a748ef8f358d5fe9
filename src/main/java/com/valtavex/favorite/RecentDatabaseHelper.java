/*
 * Stores the videos viewed in their own database, recentfavourite.db, reusing the id check and
 * insert of DatabaseHelper. getFavouriteRecent reads every row back as a video item for the recent
 * list, newest first, using SQLite's rowid to keep the order of insertion.
 */
package com.valtavex.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.valtavex.item.ItemMostView;

import java.util.ArrayList;

/**
 * The videos opened in the details screen, in the table recentfavourite.
 */
public class RecentDatabaseHelper extends DatabaseHelper {

    public RecentDatabaseHelper(Context context) {
        super(context, "recentfavourite");
    }

    public boolean getFavouriteByIdRecent(String id) {
        return getFavouriteById(id);
    }

    public void addFavouriteRecent(String table, ContentValues values, String nullColumnHack) {
        addFavourite(table, values, nullColumnHack);
    }

    /**
     * The stored videos, most recently added first.
     */
    public ArrayList<ItemMostView> getFavouriteRecent() {
        ArrayList<ItemMostView> list = new ArrayList<>();
        // rowid grows with each insert, so sorting by it descending gives newest first; e.g. rows
        // inserted A, B, C come back C, B, A.
        try (Cursor cursor = getReadableDatabase().query(table, null, null, null, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                ItemMostView item = new ItemMostView();
                // getColumnIndexOrThrow throws if the table lacks the column, so each column name
                // must match the schema.
                item.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                item.setVideoName(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                item.setImageUrl(cursor.getString(cursor.getColumnIndexOrThrow("image")));
                // The rate column holds the view count, which the video row later parses as an
                // int.
                item.setViewC(cursor.getString(cursor.getColumnIndexOrThrow("rate")));
                item.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                item.setVideoId(cursor.getString(cursor.getColumnIndexOrThrow("playid")));
                item.setDuration(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                // URL and description are not stored, so items read back here leave them null.
                item.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow("cname")));
                list.add(item);
            }
        }
        return list;
    }
}
