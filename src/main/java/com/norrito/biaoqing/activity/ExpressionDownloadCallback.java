/*
 * Handles the server reply that lists the GIFs of one expression and starts downloading them. When
 * the parsed list is non-empty, it shows the shared loading dialog at 0% and looks up the
 * expression's local folder. It then hands the list, the item index and the folder to a
 * GifDownloader, which is run with activity.handler so progress comes back there. A null or empty
 * list only toasts a request error, and a failed request closes the dialog and toasts a network
 * error.
 */
package com.norrito.biaoqing.activity;

import android.widget.Toast;

import com.norrito.biaoqing.CacheUtil;
import com.norrito.biaoqing.ExpressionApi;
import com.norrito.biaoqing.http.ResponseCallback;
import com.norrito.biaoqing.model.Expression;
import com.norrito.biaoqing.share.GifDownloader;
import com.xinchaobai.cqingaipiweqt.R;

import java.io.File;
import java.util.List;

/**
 * 请求指定表情的GIF列表的Callback
 */
class ExpressionDownloadCallback extends ResponseCallback {
    /**
     * Position of the expression in activity.items, handed unchanged to GifDownloader.
     */
    private final int index;
    private final Expression expression;
    final ExpressionOnlineActivity activity;

    ExpressionDownloadCallback(final ExpressionOnlineActivity activity, Expression expression, int index) {
        super();
        this.activity = activity;
        this.expression = expression;
        this.index = index;
    }

    @Override
    public void onSuccess(String response) {
        List items = ExpressionApi.parseExpressionSources(response);
        // A null list and an empty list are treated the same way: no dialog and no download.
        if (items != null && items.size() > 0) {
            // 内容不为空，显示进度条对话框
            activity.loadingDialog.setMessage(String.format(
                    activity.activity.getString(R.string.exp_downloading),
                    expression.getName(),
                    0)
                    + "%");
            activity.loadingDialog.show(true);
            // 获取本地GIF的存储路径
            File file = CacheUtil.getExpressionDir(expression.getName());
            // A null folder from getExpressionDir is reported as no SD card, and the dialog just
            // shown is dismissed again. Otherwise the cancel listener is attached only after
            // execute, once there is a running task for it to stop and a folder for it to delete.
            if (file == null) {
                // 本地路径为空
                // 取消对话框
                activity.loadingDialog.dismiss();
                // Toast 提醒
                Toast.makeText(activity.activity,
                        activity.getString(R.string.no_sdcard),
                        Toast.LENGTH_SHORT).show();
            } else {
                // 开启新的异步任务进行GIF下载
                GifDownloader downloader = new GifDownloader(
                        activity.activity, items, index, file);
                // 附带上Handler, 后台进程将更新进度到该Handler
                downloader.execute(activity.handler);
                // 设置用户可以通过后退取消下载进度框
                activity.loadingDialog.setOnCancelListener(new DownloadCancelListener(this, downloader, file));
            }

        } else {
            // 请求的表情列表为空
            Toast.makeText(activity.activity,
                    activity.activity.getString(R.string.request_err),
                    Toast.LENGTH_SHORT).show();
        }

    }

    /** 请求网络失败提醒 */
    @Override
    public void onFailure(Throwable ex) {
        // dismiss runs here whether or not onSuccess ever showed the dialog.
        activity.loadingDialog.dismiss();
        Toast.makeText(activity.activity,
                activity.activity.getString(R.string.network_err), Toast.LENGTH_SHORT)
                .show();
    }
}
