/* Stand-in for Umeng's social SDK: reports a failed request (the stand-in logs it). */
package com.umeng.socialize.bean;

import android.content.Context;
import android.util.Log;

public class q {
    public static void a(Context context, int status, Object detail) {
        Log.w("q", "request failed with status " + status);
    }
}
