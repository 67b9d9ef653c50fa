/*
 * Confirms deletion of the folder for the currently selected local tab, then rebuilds the tab list
 * and selects tab 1.
 */
package com.norrito.biaoqing.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.norrito.biaoqing.CacheUtil;
import com.xinchaobai.cqingaipiweqt.R;

/**
 * 删除本地表情的Dialog监听器
 */
class ExpressionLocalDeleteListener implements DialogInterface.OnClickListener {

    final ExpressionLocalActivity activity;

    ExpressionLocalDeleteListener(ExpressionLocalActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // currentTab indexes activity.tabs, and the whole folder at that tab's path is removed.
        CacheUtil.deleteDir(activity.tabs.get(activity.currentTab).path);
        Toast.makeText(activity.context, activity.getString(R.string.delete_finish), Toast.LENGTH_SHORT).show();
        // The tabs are reloaded first, so the selection of index 1 is made on the list rebuilt
        // after the deletion.
        activity.loadTabs();
        activity.resetAndSelectTab(1);
    }

}
