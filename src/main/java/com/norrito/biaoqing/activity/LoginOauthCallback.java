/*
 * Handles the result of an OAuth login. When the returned bundle carries a non-empty uid, it
 * starts the intent it was given. Otherwise, and on any error, it shows the auth-failed toast on
 * the base activity's context.
 */
package com.norrito.biaoqing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.xinchaobai.cqingaipiweqt.R;

class LoginOauthCallback implements SocializeListeners.OauthCallbackListener {
    final BaseActivity baseActivity;

    private final Intent targetIntent;

    LoginOauthCallback(BaseActivity baseActivity, Intent targetIntent) {
        this.baseActivity = baseActivity;
        this.targetIntent = targetIntent;

    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // A null bundle, a missing uid and an empty uid all count as failure.
        if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
            baseActivity.startActivity(targetIntent);

        } else {
            Toast.makeText(baseActivity.context,
                    baseActivity.context.getString(R.string.errcode_auth_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        Toast.makeText(baseActivity.context,
                baseActivity.context.getString(R.string.errcode_auth_failed), Toast.LENGTH_SHORT).show();
    }
}
