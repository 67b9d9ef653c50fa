/*
 * Load-more button handler that requests activity.page. ExpressionPageCallback advances that
 * number only after a page arrives with items.
 */
package com.norrito.biaoqing.activity;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final ExpressionOnlineActivity activity;
    LoadMoreClickListener(ExpressionOnlineActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * "加载更多" 的点击事件,收到点击后直接请求下一页的表情包
     */
    @Override
    public void onClick(View v) {
        activity.loadPage(activity.page);
    }

}
