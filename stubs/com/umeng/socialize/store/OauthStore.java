/* Stand-in for Umeng's social SDK: the platforms' authorisations (usid per platform) in SharedPreferences. */
package com.umeng.socialize.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class OauthStore {

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
    }

    /** The platform's usid, or null when it is not authorised. */
    public static String getUsid(Context context, SHARE_MEDIA media) {
        return prefs(context).getString(media.toString(), null);
    }

    public static boolean isAuthorized(Context context, SHARE_MEDIA media) {
        return getUsid(context, media) != null;
    }

    public static void saveUsid(Context context, SHARE_MEDIA media, String usid) {
        prefs(context).edit().putString(media.toString(), usid).apply();
    }

    public static void removeAuthorization(Context context, SHARE_MEDIA media) {
        prefs(context).edit().remove(media.toString()).apply();
    }

    /** A new map of the authorised platforms to their usids. */
    public static Map<SHARE_MEDIA, String> getAuthorizedPlatforms(Context context) {
        Map<SHARE_MEDIA, String> platforms = new EnumMap<SHARE_MEDIA, String>(SHARE_MEDIA.class);
        for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
            String usid = getUsid(context, media);
            if (usid != null) {
                platforms.put(media, usid);
            }
        }
        return platforms;
    }
}
