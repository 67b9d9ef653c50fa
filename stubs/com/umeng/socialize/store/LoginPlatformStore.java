/* Stand-in for Umeng's social SDK: the platform the user logged in with, beside OauthStore's entries. */
package com.umeng.socialize.store;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginPlatformStore {

    private static final String KEY = "login_platform";

    public static boolean hasLoginPlatform(Context context) {
        return OauthStore.prefs(context).contains(KEY);
    }

    public static SHARE_MEDIA getLoginPlatform(Context context) {
        return SHARE_MEDIA.convertToEmun(OauthStore.prefs(context).getString(KEY, null));
    }

    public static void saveLoginPlatform(Context context, SHARE_MEDIA media) {
        OauthStore.prefs(context).edit().putString(KEY, media.toString()).apply();
    }
}
