/*
 * Stroke-size picker for the doodle screen: a click clears the background of every button listed
 * in roundIds and passes the matching index to the owner.
 */
package com.norrito.biaoqing.activity;

import android.view.View;

/**
 * 切换画笔大小的监听器
 */
class DoodleOptionClickListener implements View.OnClickListener {

    DoodleActivity activity;
    final DoodleActivity owner;

    public DoodleOptionClickListener(final DoodleActivity owner, DoodleActivity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The loop index is what selectStrokeSize receives, so a button's position in roundIds
        // decides its size; if no id matches, all backgrounds are still cleared and no size is
        // chosen.
        for (int i = 0; i < DoodleActivity.roundIds.length; i++) {
            activity.findViewById(DoodleActivity.roundIds[i]).setBackgroundDrawable(null);
            if (DoodleActivity.roundIds[i] == view.getId()) {
                owner.selectStrokeSize(i);
            }
        }
    }

}
