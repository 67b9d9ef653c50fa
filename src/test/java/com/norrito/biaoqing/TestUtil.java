package com.norrito.biaoqing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Starts native graphics, and waits for work that runs on background threads and answers on the
 * main looper.
 */
public class TestUtil {

    /** Native graphics start on the main thread: Robolectric's JNI set-up fails when workers race to it. */
    public static void startNativeGraphics() {
        // The path is relative to the module directory, where unit tests run.
        BitmapFactory.decodeFile("src/main/res/drawable/ic_send.png");
    }

    /**
     * Runs the main looper's pending work before each check, so results posted from workers are
     * applied. Fails after 10 seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
