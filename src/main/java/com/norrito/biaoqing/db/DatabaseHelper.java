/*
 * Opens biaoqing.db at version 1 and defines its only table, history, with an integer primary key,
 * an image text column and a time integer column. insertRow writes a row and returns its content
 * Uri for the provider. Any version change drops the table and recreates it, discarding all
 * history.
 */
package com.norrito.biaoqing.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.norrito.biaoqing.Logger;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "biaoqing.db";
    public static final String TABLE_NAME = "history";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Inserts a new row into the history table.
     * 
     * @param values column values of the new row
     * @return content Uri of the newly inserted row
     */
    public Uri insertRow(ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();

        // With a null nullColumnHack, empty values make the insert fail; insert returns -1 on
        // failure.
        long rowId = db.insert(TABLE_NAME, null, values);
        if (rowId < 0) {
            throw new SQLException("Failed to insert row");
        }
        Logger.log("MyDatabaseHelper", "Added settings rowId = " + rowId);
        // The row id is appended as the last path segment of CONTENT_URI, so id 5 ends the Uri in
        // /5.
        Uri uri = ContentUris.withAppendedId(HistoryContract.CONTENT_URI, rowId);

        return uri;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE " + TABLE_NAME + " (" + HistoryContract._ID + " INTEGER PRIMARY KEY," + "image TEXT, " + "time" + " INTEGER);";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }

}
