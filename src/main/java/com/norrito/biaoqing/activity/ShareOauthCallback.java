/*
 * Reacts to a change-account login. On success it reloads user info on the ShareActivity, reached
 * through the click listener; errors leave the screen unchanged.
 */
package com.norrito.biaoqing.activity;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class ShareOauthCallback implements SocializeListeners.OauthCallbackListener {
    final ShareAccountClickListener accountListener;

    ShareOauthCallback(ShareAccountClickListener accountListener) {
        this.accountListener = accountListener;
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        accountListener.activity.loadUserInfo();
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {

    }
}
