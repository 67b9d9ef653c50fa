/*
 * Posts one message to several platforms in a single client call on a worker thread, then handles
 * the outcome per platform on the UI thread. handleStatuses merges the caller's extras into the
 * returned platform-to-code map and sends each code other than 200 to the controller's share
 * callback. Only then does the listener get the whole MultiStatus, its overall code and the
 * controller's entity.
 */
package com.umeng.socialize.controller.task;

import android.content.Context;
import android.os.AsyncTask;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SNSPair;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;
import java.util.Set;

@SuppressWarnings("rawtypes")
class MultiStatusTask extends AsyncTask {

    final SocializeController controller;
    private final SocializeListeners.MulStatusListener listener;
    private final SocializeClient client;
    private final Context context;
    private final SNSPair[] pairs;
    private final UMShareMsg msg;
    /**
     * Platform-to-code entries merged into the response's code map; for a platform the server also
     * reported, the entry here replaces the server's code.
     */
    private final Map extras;

    MultiStatusTask(SocializeController controller, SocializeListeners.MulStatusListener listener,
            SocializeClient client, Context context, SNSPair[] pairs, UMShareMsg msg, Map extras) {
        this.controller = controller;
        this.listener = listener;
        this.client = client;
        this.context = context;
        this.pairs = pairs;
        this.msg = msg;
        this.extras = extras;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }
    }

    protected MultiStatus postToPlatforms(Void... params) {
        return client.postShare(context, pairs, msg);
    }

    protected void handleStatuses(MultiStatus status) {
        super.onPostExecute(status);
        Map<SHARE_MEDIA, Integer> platformMap = status.getPlatformCode();
        // Extras are merged before the loop, so their codes pass the same non-200 check and can
        // raise callbacks for platforms that were never posted to.
        platformMap.putAll(extras);
        Set<SHARE_MEDIA> keys = platformMap.keySet();
        for (SHARE_MEDIA key : keys) {
            int value = platformMap.get(key);
            // Example: with codes 200 for one platform and 5027 for another, only the second gets
            // a controller callback.
            if (200 != value) {
                controller.postShareCallback(key, value);
            }
        }

        if (listener != null) {
            listener.onComplete(status, status.getStCode(), controller.entity);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return postToPlatforms((Void[]) params);
    }

    // 主线程
    @Override
    protected void onPostExecute(Object o) {
        handleStatuses((MultiStatus) o);
    }
}
