/*
 * Keeps a history of image paths through the provider at HistoryContract.CONTENT_URI, using the
 * Activity's ContentResolver for every call. insertIfAbsent adds a path stamped with the current
 * time only when no row holds that exact path. queryImages reads paths back, filtered by whether
 * the file still exists. deleteOldEntries drops rows by timestamp, and clearAll drops them all.
 */
package com.norrito.biaoqing.db;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.format.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonUseDao {

    /**
     * The millisecond time stamp is what deleteOldEntries compares against.
     */
    private static ContentValues buildValues(String image) {
        ContentValues values = new ContentValues(2);
        values.put("image", image);
        values.put("time", System.currentTimeMillis());
        return values;
    }

    /**
     * At most limit paths come back, in provider order, since no sort order is given. Rows whose
     * file no longer exists on disk are skipped but not deleted.
     */
    public static List queryImages(Activity context,int limit) {
        ContentResolver resolver = context.getContentResolver();
        /*
         * Query all history rows
         */
        Cursor retCursor =  resolver.query(HistoryContract.CONTENT_URI, HistoryContract.PROJECTION, null, null, null);
        List historyList = new ArrayList();
        if (retCursor != null) {
            try {
                if (retCursor.moveToFirst()) {
                    do {
                        // Index 1 is the image column in HistoryContract.PROJECTION.
                        String image = retCursor.getString(1);
                        File file = new File(image);
                        // Every row is still read after the limit is reached; with a limit of 0 or
                        // less the list stays empty.
                        if (historyList.size() < limit && file.exists()) {
                            historyList.add(image);
                        }
                    } while (retCursor.moveToNext());
                }
            } finally {
                retCursor.close();
            }
        }
        return historyList;
    }

    
    public static void deleteOldEntries(Activity context) {
        ContentResolver resolver = context.getContentResolver();
        long now = System.currentTimeMillis();   
        // entries older than seven days
        long old = now - DateUtils.WEEK_IN_MILLIS;
        resolver.delete(HistoryContract.CONTENT_URI, "time < " 
                + old  , null);
    }

    public static void clearAll(Activity context) {
        // A null selection matches every row.
        context.getContentResolver().delete(HistoryContract.CONTENT_URI, null, null);
    }
    
    public static void insertIfAbsent(Activity context, String imagePath) {
        ContentResolver resolver = context.getContentResolver();
        /*
         * Specify the match criteria Execute the query
         */
        Cursor retCursor = resolver.query(HistoryContract.CONTENT_URI, HistoryContract.PROJECTION,
                "image=?", new String[] {
                    imagePath
                }, null);

        // Any matching row, found by exact comparison of the path string, prevents a second
        // insert, and the stored time is not refreshed.
        boolean imageExists = false;
        if (retCursor != null) {
            try {
                if (retCursor.moveToFirst()) {
                    imageExists = true;
                }
            } finally {
                retCursor.close();
            }
        }
        if (!imageExists) {
            ContentValues values = buildValues(imagePath);
            resolver.insert(HistoryContract.CONTENT_URI, values);
        }

    }

}
