/*
 * When the change-account dialog is confirmed, starts a new OAuth verification for the
 * ShareActivity's current media. ShareOauthCallback then reloads the user info.
 */
package com.norrito.biaoqing.activity;

import android.content.DialogInterface;

class ShareAccountClickListener implements DialogInterface.OnClickListener {

    /**
     * Package-visible so that ShareOauthCallback can reach the activity.
     */
    final ShareActivity activity;

    ShareAccountClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.socialService.doOauthVerify(activity.context, activity.media,
                new ShareOauthCallback(this));
    }
}
