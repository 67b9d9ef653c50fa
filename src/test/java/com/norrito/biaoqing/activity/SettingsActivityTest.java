/*
 * Drives the settings screen, the about dialog and the help pager under Robolectric. It checks
 * where each preference leads, what the update check and feedback do against a local HTTP server,
 * and which toasts or dialogs appear. setUp gives each test a fresh server and a fresh
 * SettingsActivity. click() presses a preference by key and hands back the intent it started,
 * while addActivity() tells the shadow package manager which apps can answer an implicit intent.
 * Work finished off the main thread is awaited with TestUtil.waitFor on a condition.
 */
package com.norrito.biaoqing.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.norrito.biaoqing.AppConfig;
import com.norrito.biaoqing.FirstRunPrefs;
import com.norrito.biaoqing.TestUtil;
import com.norrito.biaoqing.db.CommonUseDao;
import com.norrito.biaoqing.share.cache.DiskCache;
import com.norrito.server.StandInServer;
import com.xinchaobai.cqingaipiweqt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Market link for this package; rate entries are expected to open it, and helpRate registers
     * fake market apps for it.
     */
    private static final Uri MARKET = Uri.parse("market://details?id=com.norrito.biaoqing");
    private StandInServer server;
    private SettingsActivity act;
    private PackageManager pm;

    @Before
    public void setUp() {
        // Port 0 lets the system pick a free port. AppConfig.serverUrl is a static shared by every
        // test, so it is repointed here before the activity is built and before the screen can
        // send a request.
        server = StandInServer.start(0);
        AppConfig.serverUrl = "http://127.0.0.1:" + server.getPort();
        // setup() takes the activity through create, start and resume, so its preference screen
        // exists by the time a test clicks.
        act = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        pm = act.getPackageManager();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs the preference's click against the screen and pops the next activity the activity
     * started. A null result means the click started nothing, as when it only showed a toast.
     */
    private Intent click(String key) {
        act.getPreferenceScreen().findPreference(key).performClick(act.getPreferenceScreen());
        return shadowOf(act).getNextStartedActivity();
    }

    /**
     * The intent needs an explicit component; one that holds only an action and data would fail
     * here.
     */
    private String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Registers one resolvable activity for the intent, named after the package. For example,
     * "com.chat" yields "com.chat.Main", which target() later reads back.
     */
    private void addActivity(Intent intent, String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        shadowOf(pm).addResolveInfoForIntent(intent, info);
    }

    /**
     * The toast comes from background work, so the latest toast is polled until it shows the given
     * string resource.
     */
    private void waitToast(int text) throws Exception {
        TestUtil.waitFor(() -> act.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void entriesReachTargets() {
        assertEquals("当前版本 1.0", act.getPreferenceScreen().findPreference("setting_update").getSummary());
        assertEquals(AboutDialog.class.getName(), target(click("setting_about")));
        assertEquals(HelpActivity.class.getName(), target(click("setting_use_help")));
        assertEquals(MARKET, click("setting_rank").getData());
        // Only com.chat answers an image send, so the share provider's submenu holds that one app
        // at index 0.
        addActivity(new Intent(Intent.ACTION_SEND).setType("image/*"), "com.chat");
        // The options menu is built by hand through onCreatePanelMenu. onPrepareSubMenu then fills
        // the share item's submenu, and performItemAction launches the chosen app.
        MenuBuilder menu = new MenuBuilder(act);
        act.onCreatePanelMenu(0, menu);
        MenuItem share = menu.findItem(R.id.menu_item_share_action_provider_action_bar);
        share.getActionProvider().onPrepareSubMenu(share.getSubMenu());
        menu.performItemAction(share.getSubMenu().getItem(0), 0);
        Intent sent = shadowOf(act).getNextStartedActivity();
        assertEquals("com.chat.Main", target(sent));
        assertEquals(act.getString(R.string.share_app), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Without a market the web page opens; without a browser either, a toast says so. */
    @Test
    public void rateFallsBack() {
        // With activity checking on, starting an intent that nothing resolves fails instead of
        // being recorded. The first click therefore records no intent and ends in the no-market
        // toast.
        shadowOf(act.getApplication()).checkActivities(true);
        assertNull(click("setting_rank"));
        assertEquals(act.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());
        // Only the web fallback gets a handler while the market link still resolves to nothing, so
        // the second click lands on the browser.
        addActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.baiduAppUrl)), "com.browser");
        assertEquals(AppConfig.baiduAppUrl, click("setting_rank").getDataString());
    }

    /** Answers 0 (newer), 1 (none) and 3 (server unreachable). */
    @Test
    public void updateAnswers() throws Exception {
        // The server first reports version 1.1 as newer, which shows as a dialog titled with that
        // version.
        click("setting_update");
        TestUtil.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("New version 1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // After the installed versionCode is raised to 2, the same check ends in the no-update
        // toast.
        shadowOf(pm).getInternalMutablePackageInfo(act.getPackageName()).versionCode = 2;
        click("setting_update");
        waitToast(R.string.no_update);
        // A server started and stopped at once leaves a port with nothing listening. The third
        // check then cannot connect and reports a timeout.
        StandInServer gone = StandInServer.start(0);
        AppConfig.serverUrl = "http://127.0.0.1:" + gone.getPort();
        gone.stop();
        click("setting_update");
        waitToast(R.string.timeout);
    }

    @Test
    public void clearCacheEmptiesHistory() throws Exception {
        // One file in the http_images disk cache and one history entry give the clear both kinds
        // of data to remove.
        File image = new File(DiskCache.getDiskCacheDir(act, "http_images"), "1");
        image.getParentFile().mkdirs();
        image.createNewFile();
        File gif = new File(act.getFilesDir(), "a.gif");
        gif.createNewFile();
        CommonUseDao.insertIfAbsent(act, gif.getPath());
        click("setting_clearcache");
        assertFalse(image.exists());
        // History is queried with a limit of 10; an empty list shows the entry is gone.
        assertTrue(CommonUseDao.queryImages(act, 10).isEmpty());
        assertEquals(act.getString(R.string.clear_cache_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackReachesServer() throws Exception {
        click("setting_feedback");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("more cats");
        // The positive button sends the typed text. The server keeps what it receives and lists it
        // at /feedback.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestUtil.waitFor(() -> "Feedback sent, thank you".equals(ShadowToast.getTextOfLatestToast()));
        // The \A delimiter matches only at the start of input, so next() returns the whole body,
        // here a JSON array holding the one feedback text.
        Scanner list = new Scanner(new URL(AppConfig.serverUrl + "/feedback").openStream(), "UTF-8");
        assertEquals("[\"more cats\"]", list.useDelimiter("\\A").next());
    }

    @Test
    public void aboutWithAndWithoutChannel() {
        AboutDialog about = Robolectric.buildActivity(AboutDialog.class).setup().get();
        assertEquals("版本：1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // Without channel meta-data the channel line stays hidden.
        assertEquals(View.GONE, about.findViewById(R.id.tv_channel).getVisibility());
        about.findViewById(R.id.confirm).performClick();
        assertTrue(about.isFinishing());
        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", "wandoujia");
        // The meta-data goes on this package's package info, so only the second dialog, built
        // afterwards, can see it.
        shadowOf(pm).getInternalMutablePackageInfo(act.getPackageName()).applicationInfo.metaData = meta;
        about = Robolectric.buildActivity(AboutDialog.class).setup().get();
        TextView channel = (TextView) about.findViewById(R.id.tv_channel);
        assertEquals(View.VISIBLE, channel.getVisibility());
        assertEquals("渠道：wandoujia", channel.getText().toString());
    }

    /**
     * Returns a fresh, fully set-up HelpActivity each time it is called.
     */
    private HelpActivity help() {
        return Robolectric.buildActivity(HelpActivity.class).setup().get();
    }

    /** Turns to the last page and clicks its button with this text. */
    private void press(HelpActivity help, int text) {
        ((ViewPager) help.findViewById(R.id.whatsnew_viewpager)).setCurrentItem(3);
        // Views are found by their visible text across the whole window, and the first match is
        // clicked; index 3 is the last of the four pages.
        ArrayList<View> found = new ArrayList<View>();
        help.getWindow().getDecorView().findViewsWithText(found, help.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Returns the drawable resource the dot's ImageView was created from, which lets tests tell
     * dot_enable from dot_disable.
     */
    private int dot(HelpActivity help, int id) {
        return shadowOf(((ImageView) help.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The dots follow the page; start opens the local screen only on the first run. */
    @Test
    public void helpPagesAndStart() {
        HelpActivity help = help();
        ViewPager pager = (ViewPager) help.findViewById(R.id.whatsnew_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Turns pages 1, 2 and 3 in order, leaving page 3 current.
        for (int i = 1; i < 4; i++) {
            pager.setCurrentItem(i);
        }
        // Only the dot of the current page is enabled.
        assertEquals(R.drawable.dot_enable, dot(help, R.id.page3));
        assertEquals(R.drawable.dot_disable, dot(help, R.id.page2));
        assertEquals(R.drawable.dot_disable, dot(help, R.id.page0));
        press(help, R.string.start);
        assertEquals(ExpressionLocalActivity.class.getName(), target(shadowOf(help).getNextStartedActivity()));
        assertTrue(help.isFinishing());
        // The first start clears the first-run flag, so when a second HelpActivity presses start
        // it opens nothing.
        assertFalse(FirstRunPrefs.isFirstRun(help));
        help = help();
        press(help, R.string.start);
        assertNull(shadowOf(help).getNextStartedActivity());
    }

    /** Rate opens every market app, or toasts "no market"; either way the help closes. */
    @Test
    public void helpRate() {
        FirstRunPrefs.setFirstRun(act, false);
        HelpActivity help = help();
        press(help, R.string.rank);
        assertEquals(act.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());
        assertTrue(help.isFinishing());
        // Two apps now answer the market link. Each receives its own intent with its package set,
        // and the rate-me toast follows.
        addActivity(new Intent(Intent.ACTION_VIEW, MARKET), "com.market.a");
        addActivity(new Intent(Intent.ACTION_VIEW, MARKET), "com.market.b");
        help = help();
        press(help, R.string.rank);
        assertEquals("com.market.b", shadowOf(help).getNextStartedActivity().getPackage());
        assertEquals("com.market.a", shadowOf(help).getNextStartedActivity().getPackage());
        assertEquals(act.getString(R.string.plz_rate_me_tip_normal), ShadowToast.getTextOfLatestToast());
        assertTrue(help.isFinishing());
    }
}
