/*
 * Dialog button listener that starts the download of the expression at the stored position and
 * then logs an offers/spend event through MobclickAgent.
 */
package com.norrito.biaoqing.activity;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

class OfferSpendListener implements DialogInterface.OnClickListener {

    private final int position;
    final ExpressionOnlineActivity activity;

    OfferSpendListener(ExpressionOnlineActivity activity, int position) {
        super();
        this.activity = activity;
        // position is the expression's index in activity.items, captured when the listener is
        // built.
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //执行消费
        activity.downloadExpression(position);
        //添加统计
        MobclickAgent.onEvent(activity.activity, "offers", "spend");

    }

}
