/*
 * Receives WeChat's requests. onCreate passes the launching intent to WeChatShare.handleIntent,
 * with this activity as the event handler, and then finishes at once. A show-message request opens
 * ShowGifActivity with the message's title, description and thumbnail bytes. Any other request
 * opens ExpressionLocalActivity in pick mode. Responses are ignored.
 */
package com.norrito.biaoqing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norrito.biaoqing.activity.ExpressionLocalActivity;
import com.norrito.biaoqing.activity.ShowGifActivity;
import com.norrito.biaoqing.share.WeChatShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat starts this class when it asks the app for an expression or shows one of its messages.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatShare.handleIntent(this, getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        Intent intent = new Intent();
        // Only the show-message request carries a message to display; every other request type is
        // handled as a request to pick an expression.
        if (req instanceof ShowMessageFromWX.Req) {
            WXMediaMessage msg = ((ShowMessageFromWX.Req) req).message;
            intent.setClass(this, ShowGifActivity.class);
            intent.putExtra("showmsg_title", msg.title);
            intent.putExtra("showmsg_message", msg.description);
            intent.putExtra("showmsg_thumb_data", msg.thumbData);
        } else {
            intent.setClass(this, ExpressionLocalActivity.class);
            intent.setAction("com.norrito.action.wxpick");
            // The pick screen gets this activity's own extras, so whatever came in the request
            // intent travels along to it.
            intent.putExtras(getIntent());
        }
        startActivity(intent);
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
