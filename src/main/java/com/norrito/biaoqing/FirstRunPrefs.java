/*
 * Stores one boolean in the private "biaoqing" SharedPreferences file. Reads default to true until
 * setFirstRun writes a value.
 */
package com.norrito.biaoqing;

import android.content.Context;

/**
 * The first-run flag, kept in SharedPreferences; it is true until set.
 */
public class FirstRunPrefs {
    private static final String PREFS = "biaoqing";
    private static final String KEY = "first_run";

    public static boolean isFirstRun(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, true);
    }

    public static void setFirstRun(Context context, boolean firstRun) {
        // commit writes at once rather than in the background, so a read right after this call
        // sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, firstRun).commit();
    }
}
