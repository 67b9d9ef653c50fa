/*
 * Thin static wrappers that pass tag and message straight to Log at the debug, warning and error
 * levels.
 */
package com.norrito.biaoqing;

import android.util.Log;

/**
 * Log helpers over android.util.Log.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
