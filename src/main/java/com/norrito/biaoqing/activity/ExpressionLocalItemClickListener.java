package com.norrito.biaoqing.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Plays the tapped local expression. The clicked cell's tag, set to the GIF file path by the grid
 * adapter, is loaded into the activity's gifView and copied to its tag. A cell without a tag
 * throws NullPointerException here.
 */
class ExpressionLocalItemClickListener implements AdapterView.OnItemClickListener {

    final ExpressionLocalActivity activity;

    ExpressionLocalItemClickListener(ExpressionLocalActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 列表子项的点击事件，播放当前点击的表情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String fileName = view.getTag().toString();
        activity.gifView.setGifImage(fileName);
        activity.gifView.setTag(fileName);
    }
}
