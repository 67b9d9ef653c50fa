/*
 * Draws view.currentFrame on the Looper of the thread that built the view whenever a message is
 * posted; a set backgroundView gets the frame as its background instead.
 */
package com.norrito.biaoqing.gif;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

class FrameHandler extends Handler {
    final GifView view;

    FrameHandler(GifView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (view.backgroundView != null) {
                view.backgroundView.setBackgroundDrawable(new BitmapDrawable(view.currentFrame));
            } else {
                view.showFrame();
            }
        } catch (Exception ex) {
        }
    }

}
