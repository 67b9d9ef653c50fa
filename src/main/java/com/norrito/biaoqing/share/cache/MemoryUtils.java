package com.norrito.biaoqing.share.cache;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Heap helpers for the image caches and downloads.
 */
public class MemoryUtils {

    /**
     * The app's memory class in MB.
     */
    public static int getMemoryClass(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getMemoryClass();
    }

    /**
     * Called before a download: runs the garbage collector when under a quarter of the heap is
     * free.
     */
    public static void prepare() {
        Runtime runtime = Runtime.getRuntime();
        // Free heap is the limit minus what is in use: max 64 MB, total 40 MB and free 8 MB give
        // 32 MB.
        long free = runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory();
        // With a 64 MB limit the threshold is 16 MB.
        if (free < runtime.maxMemory() / 4) {
            System.gc();
        }
    }
}
