/*
 * Builds and shows an AlertDialog through three overloads that all end in the first. The
 * resource-id form turns its ids into strings, and the shorter forms label the buttons with the
 * sure and cancel strings.
 */
package com.norrito.biaoqing.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.xinchaobai.cqingaipiweqt.R;

/**
 * Confirmation dialogs: a message, a title, and an OK and a cancel button.
 */
public class ConfirmDialog {

    public static AlertDialog show(Context context, String message, String title, String okText,
            String cancelText, DialogInterface.OnClickListener okListener,
            DialogInterface.OnClickListener cancelListener) {
        // The dialog is already showing when it is returned; callers keep the reference to dismiss
        // it.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener).show();
    }

    public static AlertDialog show(Context context, String message, String title,
            DialogInterface.OnClickListener okListener,
            DialogInterface.OnClickListener cancelListener) {
        return show(context, message, title, context.getString(R.string.sure),
                context.getString(R.string.cancel), okListener, cancelListener);
    }

    /**
     * Both ids go through context.getString, so they must be string resources. The message id
     * comes first and the title id second, in the same order as the string overloads.
     */
    public static AlertDialog show(Context context, int messageId, int titleId,
            DialogInterface.OnClickListener okListener,
            DialogInterface.OnClickListener cancelListener) {
        return show(context, context.getString(messageId), context.getString(titleId),
                okListener, cancelListener);
    }
}
