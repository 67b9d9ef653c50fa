/*
 * Confirms removal of one GIF from the current local tab: the file is deleted, its path is dropped
 * from that tab's in-memory list, and the same tab is redrawn.
 */
package com.norrito.biaoqing.activity;

import android.content.DialogInterface;

import com.norrito.biaoqing.CacheUtil;

/**
 * 移除当前分类中的指定表情（文件夹中的指定gif）的Dialog监听器
 */
class ExpressionLocalRemoveListener implements DialogInterface.OnClickListener {

    final ExpressionLocalActivity activity;
    private final String path;

    ExpressionLocalRemoveListener(ExpressionLocalActivity activity, String path) {
        super();
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Tab 0, and any tab whose file list is null, are skipped entirely, so no file is deleted
        // for them.
        if (activity.currentTab > 0 && activity.tabs.get(activity.currentTab).files != null) {
            CacheUtil.deleteFile(path);
            // 将路径从内存中移除
            activity.tabs.get(activity.currentTab).files.remove(path);
            // The tab is reset after the path has been removed from files, so the redraw no longer
            // includes the deleted GIF.
            activity.resetAndSelectTab(activity.currentTab);
        }
    }

}
