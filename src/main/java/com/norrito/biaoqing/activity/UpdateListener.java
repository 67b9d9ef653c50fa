/*
 * Handles the result of an update check from the settings screen. Status 0 opens the update
 * library's dialog with the returned update details. Statuses 1, 2 and 3 each show a toast, for no
 * update, no Wi-Fi and timeout.
 */
package com.norrito.biaoqing.activity;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.xinchaobai.cqingaipiweqt.R;

/**
 * 友盟自动更新的统一Listener
 */
class UpdateListener implements UmengUpdateListener {
    final SettingsActivity activity;

    UpdateListener(final SettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int statusCode, UpdateResponse updateInfo) {
        // The switch has no default, so any other status code shows nothing.
        switch (statusCode) {
            case 0:// has update
                // Only this case uses updateInfo; the toast cases ignore it.
                UmengUpdateAgent.showUpdateDialog(activity.context, updateInfo);
                break;
            case 1: // has no update
                Toast.makeText(
                        activity.context,
                        activity.context.getString(R.string.no_update),
                        Toast.LENGTH_SHORT).show();
                break;
            case 2: // none wifi
                Toast.makeText(
                        activity.context,
                        activity.context.getString(R.string.no_wifi),
                        Toast.LENGTH_SHORT).show();
                break;
            case 3: // time out
                Toast.makeText(
                        activity.context,
                        activity.context.getString(R.string.timeout),
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
