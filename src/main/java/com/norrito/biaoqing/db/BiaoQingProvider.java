/*
 * Serves one SQLite table, history, through the content provider interface. The Uri never picks
 * the table: query, update and delete all run the caller's selection against history, and insert
 * goes through DatabaseHelper.insertRow. The helper is built in onCreate, which the platform calls
 * before the other methods. Each write notifies observers on the request Uri or, for insert, on
 * the new row's Uri, and query cursors watch the request Uri so they can requery.
 */
package com.norrito.biaoqing.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class BiaoQingProvider extends ContentProvider {
    private DatabaseHelper dbHelper;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null selection deletes every row; count is the number removed.
        int count = db.delete("history", selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any Uri.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insertRow throws SQLException when the row is not stored, so no notification is sent in
        // that case.
        Uri result = dbHelper.insertRow(values);
        // notify
        getContext().getContentResolver().notifyChange(result, null);
        // return
        return result;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    /* Return a cursor for the history table,
     * using the given projection, selection
     * and sort order.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
        String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("history");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = db.update("history", values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

}
