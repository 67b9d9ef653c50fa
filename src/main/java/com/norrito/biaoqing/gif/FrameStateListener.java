/*
 * Decoder callback reporting whether input is a GIF, plus a state code.
 */
package com.norrito.biaoqing.gif;

public interface FrameStateListener {
    public void onFrameState (boolean isGif, int state);
}
