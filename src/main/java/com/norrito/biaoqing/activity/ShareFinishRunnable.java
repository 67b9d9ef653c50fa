/*
 * Finishes the given ShareActivity when run; finishWithDelay posts it after a 400 ms delay.
 */
package com.norrito.biaoqing.activity;

class ShareFinishRunnable implements Runnable {
    final ShareActivity activity;

    ShareFinishRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
