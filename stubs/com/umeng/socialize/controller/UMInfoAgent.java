/* Stand-in for Umeng's social SDK: answers whether a platform is authorised, from OauthStore. */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.store.OauthStore;

public class UMInfoAgent {
    public static boolean isOauthed(Context context, SHARE_MEDIA media) {
        return OauthStore.isAuthorized(context, media);
    }
}
