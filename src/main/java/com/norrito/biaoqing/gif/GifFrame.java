/*
 * One frame held either as a bitmap or as a file path, with a delay that DecodeThread sleeps in
 * milliseconds; next can chain frames.
 */
package com.norrito.biaoqing.gif;

import android.graphics.Bitmap;

public class GifFrame {
    
    public Bitmap bitmap;
    public int delay;
    public String path = null;
    public GifFrame next = null;
    
    public GifFrame(Bitmap bitmap, int delay) {
        this.bitmap = bitmap;
        this.delay = delay;
    }
    
    public GifFrame(String path, int delay) {
        this.path = path;
        this.delay = delay;
    }
}
