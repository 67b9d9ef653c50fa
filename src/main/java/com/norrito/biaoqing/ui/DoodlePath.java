package com.norrito.biaoqing.ui;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One stroke of a DoodlePicView: its path and the paint it was drawn with.
 */
public class DoodlePath {
    public Path path;
    public Paint paint;
    /**
     * The view this stroke belongs to; set once in the constructor.
     */
    final DoodlePicView view;

    public DoodlePath(DoodlePicView view) {
        this.view = view;
    }
}
