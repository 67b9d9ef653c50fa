/* Stand-in for Umeng's social SDK: the social service, running the tasks against the local SocializeClient. */
package com.umeng.socialize.controller.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.store.OauthStore;

import java.util.UUID;

public class SocializeController implements UMSocialService {

    static final String TAG = "SocializeController";

    /** The tasks cast their params to Void[], so they are started with a Void array. */
    private static final Object[] NO_PARAMS = new Void[0];

    final SocializeEntity entity = new SocializeEntity();
    private SocializeConfig config = new SocializeConfig();

    @Override
    public SocializeConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(SocializeConfig config) {
        this.config = config;
    }

    /** No sign-in service here: grants a local uid, stores it and reports it on the main thread. */
    @Override
    public void doOauthVerify(Context context, final SHARE_MEDIA media,
            final SocializeListeners.OauthCallbackListener listener) {
        String uid = UUID.randomUUID().toString().replace("-", "");
        OauthStore.saveUsid(context, media, uid);
        final Bundle value = new Bundle();
        value.putString("uid", uid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(value, media);
            }
        });
    }

    @Override
    public void getUserInfo(Context context, SocializeListeners.FetchUserListener listener) {
        new FetchUserTask(this, listener, new SocializeClient(null), context).execute(NO_PARAMS);
    }

    /** Shares with the platform's stored usid. */
    @Override
    public void postShare(Context context, SHARE_MEDIA media, UMShareMsg msg,
            SocializeListeners.SnsPostListener listener) {
        new SnsPostTask(this, listener, media, OauthStore.getUsid(context, media),
                new SocializeClient(null), context, msg).execute(NO_PARAMS);
    }

    @Override
    public void deleteOauth(Context context, SHARE_MEDIA media,
            SocializeListeners.SocializeClientListener listener) {
        new ClientRequestTask(this, listener, new SocializeClient(media), context).execute(NO_PARAMS);
    }

    void postShareCallback(SHARE_MEDIA media, int code) {
        Log.i(TAG, "request for " + media + " ended with " + code);
    }
}
