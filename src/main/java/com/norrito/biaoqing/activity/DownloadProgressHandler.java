/*
 * Main-thread receiver for GIF download progress. Messages with what 100 carry a percent and an
 * item index in their data bundle. The handler rewrites the shared loading dialog's text. On a
 * negative percent it closes the dialog, deletes the expression's folder and toasts a network
 * error. At 100 or more it closes the dialog, toasts completion and redraws the list so the row
 * can switch to its downloaded state.
 */
package com.norrito.biaoqing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.norrito.biaoqing.CacheUtil;
import com.xinchaobai.cqingaipiweqt.R;

import java.io.File;

/**
 * 异步下载GIF结果接收的Handler
 */
class DownloadProgressHandler extends Handler {

    final ExpressionOnlineActivity activity;

    DownloadProgressHandler(ExpressionOnlineActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 该函数将在主线程获取后台下载进程的结果，并更新下载进度框
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle b = msg.getData();
        // Only what == 100 is handled; messages with any other code are ignored.
        switch (msg.what) {
            case 100:
                int percent = b.getInt("progress");
                // index is a position in activity.items, so that list must still hold the same
                // item at that position while the download runs.
                int index = b.getInt("index");
                if (percent < 0) {
                    // 下载失败：删除不完整的表情目录，提醒网络错误
                    activity.loadingDialog.dismiss();
                    CacheUtil.deleteDir(new File(CacheUtil.getExpressionPath(),
                            activity.items.get(index).getName()).getPath());
                    Toast.makeText(activity.activity,
                            activity.activity.getString(R.string.network_err), Toast.LENGTH_SHORT)
                            .show();
                    break;
                }
                // Example: percent 42 fills exp_downloading with the item name and 42, then a
                // literal "%" is appended.
                activity.loadingDialog.setMessage(String.format(
                        activity.activity.getString(R.string.exp_downloading),
                        activity.items.get(index).getName(),
                        percent)
                        + "%");

                // A message at exactly 100 first sets the text to 100% and then dismisses the
                // dialog in the same call.
                if (percent >= 100) {
                    // 下载完成，显示Toast提醒用户
                    activity.loadingDialog.dismiss();
                    Toast.makeText(activity.activity,
                            activity.activity.getString(R.string.download_finish),
                            Toast.LENGTH_SHORT).show();
                    activity.items.get(index).getGold();
                    // 刷新列表
                    activity.adapter.notifyDataSetChanged();
                }
                break;
        }
    }

}
