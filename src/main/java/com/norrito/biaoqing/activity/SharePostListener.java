/*
 * Reports the result of a social share post as a toast. Status 200 shows the success text. Any
 * other status shows the unknown-error text with the code in brackets, followed by a specific
 * message for -101, 5016, 5027 or 5028, and 5005, or by nothing for other codes.
 */
package com.norrito.biaoqing.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.xinchaobai.cqingaipiweqt.R;

class SharePostListener implements SnsPostListener {
    final ShareActivity activity;

    SharePostListener(final ShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode,
                           SocializeEntity entity) {
        // Starts empty, so codes without a specific message end up with an empty tail after the
        // prefix.
        String showText = "";
        if (stCode == 200) {
            showText = activity.getString(R.string.errcode_success);
            Toast.makeText(activity.context, showText, Toast.LENGTH_SHORT)
                    .show();
        } else {
            if (stCode == -101) {
                showText = activity.getString(R.string.errcode_unauthed);
            } else {// fail reason
                if (stCode == 5016) {
                    showText = activity.getString(R.string.errcode_5016);

                } else if (stCode == 5027 || stCode == 5028) {
                    showText = activity.getString(R.string.errcode_5027);

                } else if (stCode == 5005) {
                    showText = activity.getString(R.string.errcode_5005);
                }
            }
            // Example: code 5005 gives errcode_unknown + "[5005] ," + errcode_5005, while code 42
            // gives the same prefix with "42" and an empty tail.
            showText = activity.getString(R.string.errcode_unknown) + "[" + stCode + "] ," + showText;
            Toast.makeText(activity.context,
                    showText, Toast.LENGTH_SHORT).show();

        }
    }
}
