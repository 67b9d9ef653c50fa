/*
 * Shares a message to a single platform. It wraps the platform and usid in a one-element pair
 * array for the client's postShare, then reduces the returned MultiStatus to one integer code. On
 * the UI thread, a code other than 200 goes to the controller's share callback for this platform,
 * and the listener then gets the platform, the code and the controller's entity.
 */
package com.umeng.socialize.controller.task;

import android.content.Context;
import android.os.AsyncTask;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SNSPair;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 分享到某个第三方的异步任务
 */
@SuppressWarnings("rawtypes")
class SnsPostTask extends AsyncTask {

    final SocializeController controller;
    private final SocializeListeners.SnsPostListener listener;
    private final SHARE_MEDIA media;
    /**
     * Sent together with media as the only SNSPair in the request.
     */
    private final String usid;
    private final SocializeClient client;
    private final Context context;
    private final UMShareMsg msg;

    SnsPostTask(SocializeController controller, SocializeListeners.SnsPostListener listener, SHARE_MEDIA media,
            String usid, SocializeClient client, Context context, UMShareMsg msg) {
        this.controller = controller;
        this.listener = listener;
        this.media = media;
        this.usid = usid;
        this.client = client;
        this.context = context;
        this.msg = msg;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * 异步执行到第三方平台
     */
    protected Integer postToPlatform(Void... params) {
        // A one-element array lets this single-platform post use the same client call as a
        // multi-platform share.
        final SNSPair snsPair = new SNSPair(media, usid);
        final MultiStatus multiStatus = client.postShare(context, new SNSPair[] { snsPair }, msg);

        // The platform's own status comes first; e.g. platform status 200 is returned as 200 even
        // if the overall code differs, while -102 is replaced by the request-wide code.
        final int platformStatus = multiStatus.getPlatformStatus(media);
        if (-102 == platformStatus) {
            // 平台状态为-102时返回整体状态码
            return multiStatus.getStCode();
        } else {
            return platformStatus;
        }
    }

    /**
     * 异步执行完毕后处理第三方平台返回值
     */
    protected void handleResult(Integer status) {
        super.onPostExecute(status);
        // The controller callback runs before the listener, and only for codes other than 200,
        // including codes taken from the request-wide fallback.
        if (200 != status) {
            controller.postShareCallback(media, status);
        }

        if (listener != null) {
            listener.onComplete(media, status, controller.entity);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return postToPlatform((Void[]) params);
    }

    // 主线程
    @Override
    protected void onPostExecute(Object o) {
        handleResult((Integer) o);
    }

}
