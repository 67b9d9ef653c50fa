package com.norrito.biaoqing.ui;

/**
 * Told of a DoodlePicView's strokes as they move and end.
 */
public interface DoodleListener {
    /**
     * Called while the current stroke is moving.
     */
    public void onStrokeMove();

    /**
     * Called once the current stroke has ended.
     */
    public void onStrokeEnd();
}
