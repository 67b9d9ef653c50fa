package com.norrito.biaoqing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norrito.biaoqing.FirstRunPrefs;
import com.norrito.biaoqing.share.WeChatShare;

/**
 * The launcher: registers the app with WeChat, then opens the help pages on the first run and the
 * local expressions otherwise.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first so that sharing works whichever activity follows.
        WeChatShare.registerApp(this);
        startActivity(new Intent(this, FirstRunPrefs.isFirstRun(this) ? HelpActivity.class
                : ExpressionLocalActivity.class));
        // Finishing drops the launcher from the back stack, so Back does not return here.
        finish();
    }
}
