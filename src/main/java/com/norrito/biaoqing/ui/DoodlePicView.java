package com.norrito.biaoqing.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * View that allows a user to scribble with their finger, with finger "ink" stored as quadratic bezier curveTo segments.
 */
public class DoodlePicView extends View {

    protected Path currentPath;
    protected DoodlePath currentStroke;
    protected int width, height;
    protected boolean drawing;
    protected Bitmap bitmap;
    protected Canvas canvas;
    protected Paint bitmapPaint;
    protected Paint strokePaint;
    protected DoodleListener listener;

    /**
     * This view's finished strokes, kept for undo.
     */
    protected List<DoodlePath> strokes;

    protected float lastX;
    protected float lastY;

    protected int strokeColor = Color.parseColor("#fe0000");

    protected int strokeSize = 2;

    /**
     * 0 is fully transparent in ARGB, so by default the ink bitmap starts transparent.
     */
    protected int backgroundColor = 0;

    public DoodlePicView(Context context) {
        super(context);
        init(context);
    }

    public DoodlePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Start a new stroke: used for touch down events
     * 
     * @param x
     *            stroke start x position
     * @param y
     *            stroke start y position
     */
    private void startStroke(float x, float y) {
        // Each stroke gets its own Paint, so a stored stroke keeps the colour and size in effect
        // when it began.
        configurePaint();
        currentPath = new Path();
        currentStroke = new DoodlePath(this);
        currentStroke.path = currentPath;
        currentStroke.paint = strokePaint;
        currentPath.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    /**
     * Initiate for initial settings
     */
    private void init(Context context) {
        // The context is cast to Activity, so this view can only be built with one. The bitmap is
        // sized to the whole display, not the view.
        final DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        // Create an image for storing strokes, with the same dimensions,
        // width and height as the screen
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // ARGB_8888 uses 4 bytes per pixel: a 1080×1920 display needs 1080 × 1920 × 4 = 8294400
        // bytes.
        bitmap.eraseColor(getBackgroundColor());
        // Create a canvas for drawing finger "ink" on
        canvas = new Canvas(bitmap);
        // Create a paint instance for bitmap image painting mode
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        configurePaint();
        // Use an ArrayList to store strokes
        strokes = new ArrayList<DoodlePath>();
        // Set default listener
        listener = null;
    }

    /**
     * Continue a stroke: used for touch move events
     * 
     * @param x
     *            stroke continuation x
     * @param y
     *            stroke continuation y
     */
    private void moveStroke(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(lastY - y);
        // Moves under 4 px on both axes are ignored, and lastX/lastY stay at the last accepted
        // point.
        if (dx >= 4 || dy >= 4) {
            // Draw a quadratic bezier with the control point being the previous point,
            // and the end point being midway between the previous and current point
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
        if (listener != null)
            listener.onStrokeMove();
    }

    /**
     * Configure paint: used to change colour, stroke width
     */
    private void configurePaint() {
        // The emboss filter set on the previous paint carries over.
        MaskFilter filter = strokePaint == null ? null : strokePaint.getMaskFilter();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(strokeSize);
        strokePaint.setColor(strokeColor);
        strokePaint.setMaskFilter(filter);
    }

    /**
     * Finish a stroke: used for touch up events
     */
    private void finishStroke() {
        // Draw a line to the finishing position
        currentPath.lineTo(lastX, lastY);
        // Draw the completed stroke to the canvas
        canvas.drawPath(currentPath, strokePaint);
        // Store the stroke in the ArrayList
        strokes.add(currentStroke);
        // From here the stroke lives only in the bitmap; clearing the path stops onDraw from
        // drawing it twice.
        currentPath = null;
        if (listener != null)
            listener.onStrokeEnd();
    }

    /**
     * Clear the drawing canvas
     */
    public void clear() {
        clearBitmap();
        // After clearing, undo has nothing left to redraw.
        strokes.clear();
        invalidate();
    }

    /**
     * Clear the drawing canvas
     */
    public void clearBitmap() {
        if (bitmap != null)
            bitmap.eraseColor(getBackgroundColor());
    }

    /**
     * Clears the last drawn stroke
     * 
     * @return the new size of strokes collection
     */
    public int undo() {
        // Pixels cannot be removed from the bitmap, so a fresh bitmap in the background colour is
        // made and the remaining strokes are redrawn from their saved paths and paints.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(getBackgroundColor());
        canvas.setBitmap(bitmap);

        // Returns the remaining count. With no strokes it returns -1, after the bitmap has already
        // been replaced and without invalidating.
        if (strokes != null && strokes.size() > 0) {
            strokes.remove(strokes.size() - 1);
            for (DoodlePath doodlePath : strokes) {
                canvas.drawPath(doodlePath.path, doodlePath.paint);
            }
            invalidate();
            return strokes.size();
        }

        return -1;

    }

    /**
     * Get the current background color
     * 
     * @return background color
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Paint getPaint() {
        return strokePaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Finished strokes come from the bitmap; the path in progress is drawn on top only while a
        // finger is down.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);

        if (currentPath != null)
            canvas.drawPath(currentPath, strokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        // The action is not masked, so pointer and cancel actions match no case and are ignored.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            drawing = true;
            startStroke(x, y);
            invalidate();
            break;
        case MotionEvent.ACTION_MOVE:
            moveStroke(x, y);
            invalidate();
            break;
        case MotionEvent.ACTION_UP:
            finishStroke();
            invalidate();
            drawing = false;
            break;
        }

        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    @Override
    public void setBackgroundColor(int background) {
        // Does not call super, so the view's own background is untouched. Only later erasures by
        // clearBitmap and undo use this colour.
        this.backgroundColor = background;
    }

    public void setEmboss(boolean emboss) {
        if (emboss) {
            // Set on the current stroke paint; each new stroke's Paint takes it over.
            strokePaint.setMaskFilter(new EmbossMaskFilter(new float[] {
                    1, 1, 1
            }, 0.4f, 6, 3.5f));
        } else {
            strokePaint.setMaskFilter(null);
        }

    }

    public void setListener(DoodleListener listener) {
        this.listener = listener;
    }

    public void setPaint(Paint paint) {
        // Replaced at the next touch down, when configurePaint creates a new Paint.
        this.strokePaint = paint;
    }

    public void setStrokeColor(int color) {
        // Read in configurePaint, so the new colour applies from the next stroke.
        this.strokeColor = color;
    }

    public void setStrokeSize(int lineSize) {
        // Read in configurePaint, so the new width applies from the next stroke.
        this.strokeSize = lineSize;
    }

}
