/*
 * Receives one page of the online expression list. The loading indicator is hidden whether the
 * request succeeds or fails. A non-empty page is appended to activity.items, the list is refreshed
 * and activity.page moves forward by one. A null or empty page hides the load-more view and toasts
 * that there is nothing more. A failed request only toasts a network error.
 */
package com.norrito.biaoqing.activity;

import android.view.View;
import android.widget.Toast;

import com.norrito.biaoqing.ExpressionApi;
import com.norrito.biaoqing.Logger;
import com.norrito.biaoqing.http.ResponseCallback;
import com.xinchaobai.cqingaipiweqt.R;

import java.util.List;

/**
 * 请求下一页表情内容的回调
 */
class ExpressionPageCallback extends ResponseCallback {

    final ExpressionOnlineActivity activity;

    ExpressionPageCallback(ExpressionOnlineActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 请求成功后的回调函数，收到数据，显示列表
     */
    @Override
    public void onSuccess(String response) {
        Logger.log("ExpressionOnlineActivity", response);
        // Parsing happens before the indicator is hidden, so both branches below start with the
        // indicator already gone.
        List expressions = ExpressionApi.parseExpressions(response);
        // 隐藏进度条
        this.activity.showLoading(false);
        // page only advances after a non-empty reply. After a failed request, the next load-more
        // click asks for the same page number again.
        if (expressions != null && expressions.size() > 0) {
            // 更新内存中的表情列表数据
            this.activity.items.addAll(expressions);
            // 更新表情列表的显示
            this.activity.adapter.notifyDataSetChanged();
            // 请求页码往后翻一页
            this.activity.page = this.activity.page + 1;
        } else {
            // 由于已经得不到更多的承载数据（可能请求的已经是最后一页了），所以隐藏“加载更多”View，
            // 防止重复请求
            this.activity.loadMoreView.setVisibility(View.GONE);
            Toast.makeText(this.activity.activity,
                    this.activity.activity.getString(R.string.no_more),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /** 请求失败后显示Toast提醒网络错误 */
    @Override
    public void onFailure(Throwable ex) {
        // page is left as it was, so the same page can be requested again.
        activity.showLoading(false);
        Toast.makeText(activity.activity,
                activity.activity.getString(R.string.network_err), Toast.LENGTH_SHORT)
                .show();
    }
}
