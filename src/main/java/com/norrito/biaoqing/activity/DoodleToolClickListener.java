/*
 * Stroke-colour picker for the doodle screen: a click clears the background of every button listed
 * in rectIds and passes the matching index to the owner.
 */
package com.norrito.biaoqing.activity;

import android.view.View;

/**
 * 点击切换工具监听器
 */
class DoodleToolClickListener implements View.OnClickListener {

    DoodleActivity activity;
    final DoodleActivity owner;

    public DoodleToolClickListener(final DoodleActivity owner, DoodleActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The loop index is what selectStrokeColor receives, so a button's position in rectIds
        // decides its colour; if no id matches, all backgrounds are still cleared and no colour is
        // chosen.
        for (int i = 0; i < DoodleActivity.rectIds.length; i++) {
            activity.findViewById(DoodleActivity.rectIds[i]).setBackgroundDrawable(null);
            if (DoodleActivity.rectIds[i] == view.getId()) {
                owner.selectStrokeColor(i);
            }
        }
    }

}
