/* Stand-in for Umeng's social SDK: the share and sign-in service (SocializeController runs it). */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.listener.SocializeListeners;

public interface UMSocialService {
    SocializeConfig getConfig();

    void setConfig(SocializeConfig config);

    /** Signs in to the platform; the listener gets a Bundle with "uid". */
    void doOauthVerify(Context context, SHARE_MEDIA media, SocializeListeners.OauthCallbackListener listener);

    void getUserInfo(Context context, SocializeListeners.FetchUserListener listener);

    void postShare(Context context, SHARE_MEDIA media, UMShareMsg msg, SocializeListeners.SnsPostListener listener);

    /** Removes the platform's authorisation. */
    void deleteOauth(Context context, SHARE_MEDIA media, SocializeListeners.SocializeClientListener listener);
}
