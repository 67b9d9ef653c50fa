/*
 * Lays its children out left to right, each as wide as the view minus its offset, and shows one by
 * scrolling; it starts on screen 1. Changing an offset triggers a new layout, and every layout
 * snaps back to the current screen, so size and offset changes keep it aligned.
 */
package com.norrito.biaoqing.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two screens side by side, the tab list (screen 0) and the content (screen 1); one of them is
 * scrolled into view. A screen's offset narrows it, so the other one stays partly in sight.
 */
public class SlidingMenuView extends ViewGroup {
    private int currentScreen = 1;
    private final int[] offsets = new int[2];

    public SlidingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScreenOffset(int screen, int offset) {
        offsets[screen] = offset;
        requestLayout();
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public void snapToScreen(int screen) {
        currentScreen = screen;
        // Screen 0 starts at x 0 and screen 1 begins where screen 0 ends. For example, with a
        // width of 480 and an offset of 80 on screen 0, screen 0 is 400 wide, so screen 1 shows
        // from scroll x 400 and 80 pixels of screen 0 stay visible.
        scrollTo(screen == 0 ? 0 : getScreenWidth(0), 0);
    }

    private int getScreenWidth(int screen) {
        return getWidth() - offsets[screen];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(width - offsets[i], MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Applies the scroll again after layout, since the width that snapToScreen uses may have
        // changed.
        snapToScreen(currentScreen);
    }
}
