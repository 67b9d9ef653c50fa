/*
 * Holds the history provider's Uri and the column order used by queries; callers read columns by
 * these indices, so the order must stay fixed.
 */
package com.norrito.biaoqing.db;

import android.net.Uri;
import android.provider.BaseColumns;

public class HistoryContract implements BaseColumns {
    /*
     * Content URI of the provider's history table.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.norrito.biaoqing/history");
    public static final String[] PROJECTION = new String[] {
            _ID, // 0
            "image", // 1
            "time", // 2
    };
}
