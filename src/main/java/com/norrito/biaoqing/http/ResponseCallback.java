package com.norrito.biaoqing.http;

/**
 * Answer of a request to the expression server, delivered on the main thread.
 */
public abstract class ResponseCallback {

    /** The body of a 200 answer. */
    public abstract void onSuccess(String response);

    /** The request failed or the server answered with another code. */
    public abstract void onFailure(Throwable ex);
}
