/*
 * Dialog button listener that only records an analytics event through MobclickAgent, with id
 * offers and label show.
 */
package com.norrito.biaoqing.activity;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

class OfferShowListener implements DialogInterface.OnClickListener {
    final ExpressionOnlineActivity activity;

    OfferShowListener(ExpressionOnlineActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MobclickAgent.onEvent(activity.activity, "offers", "show");
    }

}
