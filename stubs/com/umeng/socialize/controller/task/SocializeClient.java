/* Stand-in for Umeng's social server: answers from the locally stored authorisations. */
package com.umeng.socialize.controller.task;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SNSPair;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.store.LoginPlatformStore;
import com.umeng.socialize.store.OauthStore;

import java.util.EnumMap;
import java.util.Map;

class SocializeClient {

    /** The platform a removal request is made for. */
    private final SHARE_MEDIA media;

    SocializeClient(SHARE_MEDIA media) {
        this.media = media;
    }

    /** The user, with an account per authorised platform; the login platform's is its login account. */
    SocializeUser fetchUser(Context context) {
        SocializeUser user = new SocializeUser();
        SHARE_MEDIA login = LoginPlatformStore.hasLoginPlatform(context)
                ? LoginPlatformStore.getLoginPlatform(context) : null;
        for (Map.Entry<SHARE_MEDIA, String> entry : OauthStore.getAuthorizedPlatforms(context).entrySet()) {
            String platform = entry.getKey().toString();
            String usid = entry.getValue();
            SnsAccount account = new SnsAccount(platform, usid,
                    platform + "_" + usid.substring(0, Math.min(6, usid.length())));
            user.accounts.add(account);
            if (entry.getKey() == login) {
                user.loginAccount = account;
                user.default_platform = login;
            }
        }
        return user;
    }

    /** 200 for each pair with a usid, -101 for one without; overall 200 if any succeeded. */
    MultiStatus postShare(Context context, SNSPair[] pairs, UMShareMsg msg) {
        Map<SHARE_MEDIA, Integer> codes = new EnumMap<SHARE_MEDIA, Integer>(SHARE_MEDIA.class);
        int stCode = -101;
        for (SNSPair pair : pairs) {
            boolean authorised = !TextUtils.isEmpty(pair.usid);
            codes.put(pair.media, authorised ? 200 : -101);
            if (authorised) {
                stCode = 200;
            }
        }
        return new MultiStatus(stCode, codes);
    }

    /** Removes the authorisation of the platform this request is made for. */
    int sendRequest(Context context) {
        OauthStore.removeAuthorization(context, media);
        return 200;
    }
}
