/*
 * Dialog button listener for the online expression activity whose click handler does nothing of
 * its own.
 */
package com.norrito.biaoqing.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final ExpressionOnlineActivity activity;

    CancelDialogListener(ExpressionOnlineActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }

}
