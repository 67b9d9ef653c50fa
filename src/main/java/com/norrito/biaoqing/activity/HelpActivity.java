/*
 * Shows four help screens in a ViewPager and offers two ways to close it. doStart and doShare both
 * call markWhatsNewShown first and finish the activity last. On the first run, markWhatsNewShown
 * clears the first-run flag and opens ExpressionLocalActivity. doShare also sends the app's market
 * page intent to each app that can handle it.
 */
package com.norrito.biaoqing.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.norrito.biaoqing.FirstRunPrefs;
import com.umeng.analytics.MobclickAgent;
import com.xinchaobai.cqingaipiweqt.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Pager of help screens.
 *
 */
public class HelpActivity extends Activity {

    private ViewPager pager;
    private int currentPage = 0;
    /**
     * Indicator images for the four pages, looked up in onCreate.
     */
    ImageView page0;
    ImageView page1;
    ImageView page2;
    ImageView page3;

    /**
     * Only a call made while the first-run flag is set clears the flag and starts
     * ExpressionLocalActivity. Every call applies the fade transition.
     */
    private void markWhatsNewShown() {

        if (FirstRunPrefs.isFirstRun(this)) {
            FirstRunPrefs.setFirstRun(this, false);
            Intent local = new Intent();
            local.setClass(this, ExpressionLocalActivity.class);
            startActivity(local);
        }

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    /*
        * Opens the app's page in every market app found, then closes
        * @param v The clicked view
        */
    public void doShare(View v) {
        // Runs before the market intents, so the first-run hand-off happens even when no market
        // app exists.
        markWhatsNewShown();
        Uri uri = Uri.parse("market://details?id=com.norrito.biaoqing");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> mApps = pm.queryIntentActivities(intent, 0);
        // Starts one intent per matching app. An exception from one launch is swallowed so the
        // remaining launches still run. The toast and analytics event distinguish the found case
        // from the none-found case.
        if (mApps.size() > 0) {
            for (int i = 0; i < mApps.size(); i++) {
                ResolveInfo info = mApps.get(i);
                String packageName = info.activityInfo.packageName;
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                goMarket.setPackage(packageName);
                try {
                    startActivity(goMarket);
                } catch (Exception e) {
                }
            }
            Toast.makeText(this, getString(R.string.plz_rate_me_tip_normal), Toast.LENGTH_SHORT).show();
            MobclickAgent.onEvent(this, "rate", String.valueOf(0));
        } else {
            Toast.makeText(this, getString(R.string.no_market), Toast.LENGTH_SHORT).show();
            MobclickAgent.onEvent(this, "rate", "no_market");
        }
        // Reached in both branches, so the screen always closes after a share attempt.
        finish();
    }

    public void doStart(View v) {
        markWhatsNewShown();
        finish();
    }


    /**
     * On create
     *
     * @param savedInstanceState State bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.whatsnew_viewpager);
        pager = (ViewPager) findViewById(R.id.whatsnew_viewpager);
        pager.setOnPageChangeListener(new HelpPageChangeListener(this));
        page0 = (ImageView) findViewById(R.id.page0);
        page1 = (ImageView) findViewById(R.id.page1);
        page2 = (ImageView) findViewById(R.id.page2);
        page3 = (ImageView) findViewById(R.id.page3);

        //Help pages
        final List<View> views = new ArrayList<View>();
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Insertion order is page order in the pager, with help1 first.
        views.add(inflater.inflate(R.layout.help1, null));
        views.add(inflater.inflate(R.layout.help2, null));
        views.add(inflater.inflate(R.layout.help3, null));
        views.add(inflater.inflate(R.layout.help4, null));

        HelpPagerAdapter adapter = new HelpPagerAdapter(this, views);
        pager.setAdapter(adapter);
    }
}
