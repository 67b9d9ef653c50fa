/*
 * Runs when the download progress dialog is cancelled, for example with Back: it stops the GIF
 * download, removes the expression's folder and shows a short cancellation toast.
 */
package com.norrito.biaoqing.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.norrito.biaoqing.CacheUtil;
import com.norrito.biaoqing.share.GifDownloader;
import com.xinchaobai.cqingaipiweqt.R;

import java.io.File;

/**
 * 用户通过后退取消下载的监听器
 */
class DownloadCancelListener implements DialogInterface.OnCancelListener {

    private final GifDownloader task;
    private final File file;
    final ExpressionDownloadCallback owner;

    DownloadCancelListener(ExpressionDownloadCallback owner, GifDownloader task, File file) {
        super();
        this.owner = owner;
        this.task = task;
        this.file = file;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancelDownload();
        // The folder is removed after the task is stopped so that no partly downloaded set of GIFs
        // is left behind.
        CacheUtil.deleteDir(file.getAbsolutePath());
        // owner.activity.activity is the Context used for both the toast and the string lookup.
        Toast.makeText(owner.activity.activity,
                owner.activity.activity.getString(R.string.download_cancel), Toast.LENGTH_SHORT)
                .show();
    }

}
