/*
 * Closes the about dialog activity by calling finish on the AboutDialog it was built with,
 * whenever its view is clicked.
 */
package com.norrito.biaoqing.activity;

import android.view.View;

class AboutDialogCloseListener implements View.OnClickListener {
    final AboutDialog dialog;

    AboutDialogCloseListener(AboutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
