/*
 * Shows the signed-in account name for the activity's current share platform. Among the fetched
 * user's accounts, the first whose platform string equals activity.media's string form has its
 * user name placed in accountNameView, which is then made visible.
 */
package com.norrito.biaoqing.activity;

import android.widget.TextView;

import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.controller.listener.SocializeListeners.FetchUserListener;

/**
 * 判断用户是否已授权
 */
class ShareUserListener implements FetchUserListener {

    final ShareActivity activity;

    ShareUserListener(final ShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int status, SocializeUser user) {
        // When the user or the account list is null, or no account matches, the view is left
        // exactly as it was.
        if (user != null && user.accounts != null) {
            for (SnsAccount account : user.accounts) {
                if (account.getPlatform().equals(activity.media.toString())) {
                    activity.accountNameView.setVisibility(TextView.VISIBLE);
                    activity.accountNameView.setText(account.getUserName());
                    break;
                }
            }
        }
    }
}
