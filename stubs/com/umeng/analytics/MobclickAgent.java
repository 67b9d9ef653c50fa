// Stand-in for Umeng's analytics agent (the served SDK fails under Robolectric): it only logs the events.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Logs page pauses, resumes and events instead of sending them.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String event, String label) {
        Log.i(TAG, "onEvent " + event + " " + label);
    }
}
