/*
 * Shows the settings preference screen and routes clicks on six keyed preferences to feedback,
 * market rating, update check, cache clearing, the about dialog and the help pager. The click
 * listener is attached in onResume, and onCreate writes the app version into the update
 * preference's summary. The action bar offers a share menu and an up button that finishes the
 * activity, and the analytics session follows pause and resume.
 */
package com.norrito.biaoqing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.norrito.biaoqing.CacheUtil;
import com.norrito.biaoqing.db.CommonUseDao;
import com.norrito.biaoqing.share.AppUtils;
import com.norrito.biaoqing.share.cache.DiskCache;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;
import com.xinchaobai.cqingaipiweqt.R;

public class SettingsActivity extends SherlockPreferenceActivity implements Preference.OnPreferenceClickListener{

    Context context;

    /**
     * Clears the disk cache named http_images, CacheUtil's cache and CommonUseDao's data, then
     * confirms with a toast.
     */
    private void clearCache() {
        DiskCache.clear(this, "http_images");
        CacheUtil.clear();
        CommonUseDao.clearAll(this);
        Toast.makeText(this, getString(R.string.clear_cache_ok),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        getSupportActionBar().setTitle(R.string.setting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.context = this;
        PreferenceScreen preferences = getPreferenceScreen();
        // findPreference returns null for a key missing from the settings XML, so this key must
        // exist or onCreate throws.
        preferences.findPreference("setting_update")
            .setSummary(String.format(getString(R.string.check_update_summary), AppUtils.getVersionName(this)));
        // Asks the feedback service to announce new replies with an alert dialog.
        UMFeedbackService.enableNewReplyNotification(this, NotificationType.AlertDialog);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.share_action_provider, menu);
        MenuItem shareItem = menu.findItem(R.id.menu_item_share_action_provider_action_bar);
        ShareActionProvider shareActionProvider = (ShareActionProvider) shareItem.getActionProvider();
        // Share history is stored in the named file, and the shared content comes from
        // AppUtils.createShareIntent.
        shareActionProvider.setShareHistoryFileName("share_history.xml");
        shareActionProvider.setShareIntent(AppUtils.createShareIntent(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen; any other item goes to the superclass, and its result is
        // returned.
        boolean ret = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference.getKey().equals("setting_feedback")) {
            UMFeedbackService.openUmengFeedbackSDK(this);
        } else if (preference.getKey().equals("setting_rank")) {
            AppUtils.openMarket(this);
            MobclickAgent.onEvent(this, "rate", "from_setting");
        } else if (preference.getKey().equals("setting_update")) {
            // Turns off the automatic popup and the wifi-only limit, so a manual check runs on any
            // network and its result goes to UpdateListener.
            UmengUpdateAgent.setUpdateAutoPopup(false);
            UmengUpdateAgent.setUpdateOnlyWifi(false);
            UmengUpdateAgent.update(this);
            UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
        } else if (preference.getKey().equals("setting_clearcache")) {
            clearCache();
        } else if (preference.getKey().equals("setting_about")) {
            startActivity(new Intent(this, AboutDialog.class));
        } else if (preference.getKey().equals("setting_use_help")) {
            startActivity(new Intent(this, HelpActivity.class));
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Attaches this activity as click listener again on each resume. Every key here must be in
        // the preference screen, because a missing one makes findPreference return null and the
        // setter throw.
        PreferenceScreen preferences = getPreferenceScreen();
        Preference feedbackPref = preferences.findPreference("setting_feedback");
        Preference rankPref = preferences.findPreference("setting_rank");
        Preference updatePref = preferences.findPreference("setting_update");
        Preference clearcachePref = preferences.findPreference("setting_clearcache");
        Preference aboutPref = preferences.findPreference("setting_about");
        Preference helpPref = preferences.findPreference("setting_use_help");
        feedbackPref.setOnPreferenceClickListener(this);
        rankPref.setOnPreferenceClickListener(this);
        updatePref.setOnPreferenceClickListener(this);
        clearcachePref.setOnPreferenceClickListener(this);
        aboutPref.setOnPreferenceClickListener(this);
        helpPref.setOnPreferenceClickListener(this);
    }
}
