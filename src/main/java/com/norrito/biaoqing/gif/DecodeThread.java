/*
 * Plays view.nextDecoder on its own thread. It takes each frame into view.currentFrame, posts an
 * update through the view's handler, then sleeps for the frame's delay, looping while view.running
 * is set.
 */
package com.norrito.biaoqing.gif;

import android.graphics.BitmapFactory;
import android.os.SystemClock;

class DecodeThread extends Thread {
    final GifView view;

    DecodeThread(GifView view) {
        this.view = view;
    }

    @Override
    public void run() {
        GifFrame frame;
        long sleepTime = 0;

        if (view.nextDecoder == null)
            return;

        while (view.running) {
            // A one-frame image is shown once, its decoder is released, and the thread ends.
            if (view.nextDecoder.getFrameCount() == 1) {
                frame = view.nextDecoder.nextFrame();
                view.currentFrame = frame.bitmap;
                view.nextDecoder.release();

                view.sendFrameUpdate();
                return;
            }

            if (!view.paused) {
                if ((frame = view.nextDecoder.nextFrame()) != null) {
                    if (frame.bitmap != null) {
                        view.currentFrame = frame.bitmap;
                    } else if (frame.path != null) {
                        view.currentFrame = BitmapFactory.decodeFile(frame.path);
                    }

                    // Delays are floored at 120 ms: a delay of 40 sleeps 120, a delay of 200
                    // sleeps 200.
                    sleepTime = frame.delay < 120 ? 120 : frame.delay;

                    if (view.handler != null) {
                        view.sendFrameUpdate();
                        SystemClock.sleep(sleepTime);
                    } else {
                        // Without a handler nothing can be drawn, so playback stops.
                        break;
                    }
                }
            } else {
                SystemClock.sleep(50);
            }

        }

    }

}
