/*
 * Chooses when GifView starts showing and animating frames during decoding.
 */
package com.norrito.biaoqing.gif;

public enum DecodeMode {
    WAIT_FINISH(0), SYNC_DECODER(1), COVER(2);
    final int code;

    private DecodeMode(int code) {
        this.code = code;
    }
}
