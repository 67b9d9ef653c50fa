/*
 * Inflates menu_share into a full-width PopupWindow as tall as its content, which takes focus when
 * shown. It is shown at the bottom of the anchor's window and dismissed on demand.
 */
package com.norrito.biaoqing.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.xinchaobai.cqingaipiweqt.R;

/**
 * Popup of share targets (layout menu_share); its buttons call the activity's onClick.
 */
public class LoadingPopup {
    private final PopupWindow popup;

    public LoadingPopup(Activity activity) {
        View content = LayoutInflater.from(activity).inflate(R.layout.menu_share, null);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background, here transparent, is what lets a touch outside the popup dismiss
        // it.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
    }

    public void show(View anchor, boolean isText) {
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        // The isShowing check lets hide be called whether or not the popup is up.
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
