/* Stand-in for Umeng's social SDK: the account manager's platform entries, from OauthStore. */
package com.umeng.socialize.common;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.store.OauthStore;

import java.util.ArrayList;
import java.util.List;

public class i {

    /** One entry per platform the app offers, marked authorised when OauthStore holds its usid. */
    public static List<p> a(Context context, SocializeConfig config) {
        List<p> platforms = new ArrayList<p>();
        for (SHARE_MEDIA media : new SHARE_MEDIA[] { SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT,
                SHARE_MEDIA.QZONE, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN }) {
            p platform = new p();
            platform.a = media.toString();
            platform.g = OauthStore.getUsid(context, media);
            platform.e = platform.g != null;
            platforms.add(platform);
        }
        return platforms;
    }
}
