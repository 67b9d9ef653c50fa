/*
 * Runs one client request off the UI thread and reports its integer status. onPreExecute tells the
 * listener it has started, doInBackground hands off to runRequest, which calls the client's
 * sendRequest with the stored context, and onPostExecute casts the result back to Integer for
 * handleResult on the UI thread. A status other than 200 also goes to the controller's share
 * callback with no platform, before the listener gets the status and the controller's entity.
 */
package com.umeng.socialize.controller.task;

import android.content.Context;
import android.os.AsyncTask;

import com.umeng.socialize.controller.listener.SocializeListeners;

@SuppressWarnings("rawtypes")
class ClientRequestTask extends AsyncTask {

    final SocializeController controller;
    private final SocializeListeners.SocializeClientListener listener;
    private final SocializeClient client;
    private final Context context;

    ClientRequestTask(SocializeController controller, SocializeListeners.SocializeClientListener listener,
            SocializeClient client, Context context) {
        this.controller = controller;
        this.listener = listener;
        this.client = client;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * Runs on the worker thread; the params are ignored and the client decides the status.
     */
    protected Integer runRequest(Void... params) {
        return client.sendRequest(context);
    }

    protected void handleResult(Integer result) {
        super.onPostExecute(result);
        // Any status except 200 reaches the controller callback first, with a null platform
        // because this request is not tied to one.
        if (200 != result) {
            controller.postShareCallback(null, result);
        }

        if (listener != null) {
            listener.onComplete(result, controller.entity);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runRequest((Void[]) params);
    }

    // 主线程
    @Override
    protected void onPostExecute(Object o) {
        handleResult((Integer) o);
    }
}
