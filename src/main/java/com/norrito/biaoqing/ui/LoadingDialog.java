/*
 * A title-less Dialog built from custom_loading whose single text view shows a message. The text
 * can be changed by resource id or by string while the dialog is up.
 */
package com.norrito.biaoqing.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.xinchaobai.cqingaipiweqt.R;

/**
 * A progress dialog with a message (layout custom_loading).
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context, int messageId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_loading);
        // The view has to exist in custom_loading, or the showMessage call below fails on a null
        // view.
        messageView = (TextView) findViewById(R.id.custom_round_progress_message);
        showMessage(messageId);
    }

    public void showMessage(int messageId) {
        messageView.setText(messageId);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Sets whether back can dismiss it, then shows it.
     */
    public void show(boolean cancelable) {
        setCancelable(cancelable);
        show();
    }
}
