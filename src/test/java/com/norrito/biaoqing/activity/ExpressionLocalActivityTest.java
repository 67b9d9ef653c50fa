/*
 * Robolectric tests for the local expression screen. setUp marks external storage as mounted and
 * fills a "cats" folder with 17 copies of a three-frame GIF resource. Every test starts the
 * activity through start, which records it so tearDown can wait for its preview bitmap and then
 * stop decoding. The helpers reach the ViewPager's grid pages, sample a pixel of an ImageView's
 * bitmap, drive the options menu through a MenuBuilder, confirm the latest alert dialog and name
 * the next started activity.
 */
package com.norrito.biaoqing.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.internal.view.menu.MenuBuilder;
import com.norrito.biaoqing.CacheUtil;
import com.norrito.biaoqing.FirstRunPrefs;
import com.norrito.biaoqing.TestUtil;
import com.norrito.biaoqing.db.CommonUseDao;
import com.norrito.biaoqing.ui.SlidingMenuView;
import com.xinchaobai.cqingaipiweqt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpressionLocalActivityTest {
    private File dir;
    private ExpressionLocalActivity act;
    private final List<ExpressionLocalActivity> started = new ArrayList<ExpressionLocalActivity>();

    /** Native graphics start on the main thread: Robolectric's JNI set-up fails when workers race to it. */
    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 17 files make one full page of 16 and a second page holding a single GIF.
        dir = folder("cats", 17);
        BitmapFactory.decodeFile(dir + "/0.gif");
    }

    /** Stops the preview animations, whose threads would outlive the test. */
    @After
    public void tearDown() throws Exception {
        for (final ExpressionLocalActivity a : started) {
            // Waits until the preview shows a bitmap before stopping the decoder.
            TestUtil.waitFor(() -> pixel(a.gifView) != 0);
            a.gifView.stopDecoding();
        }
    }

    private File folder(String name, int count) throws Exception {
        File d = CacheUtil.getExpressionDir(name);
        for (int i = 0; i < count; i++) {
            // Each file gets a fresh copy of the resource stream. Files.copy without
            // REPLACE_EXISTING throws if the name already exists, so a folder name can be filled
            // only once per test.
            Files.copy(getClass().getResourceAsStream("/three_frames.gif"), new File(d, i + ".gif").toPath());
        }
        return d;
    }

    private void start(Intent intent) {
        // Every started activity is kept for tearDown, and act always points at the latest one.
        started.add(act = Robolectric.buildActivity(ExpressionLocalActivity.class, intent).setup().get());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) act.findViewById(id);
    }

    private GridView page(int i) {
        return (GridView) ((ViewPager) view(R.id.vPager)).getChildAt(i);
    }

    private static int pixel(View v) {
        BitmapDrawable d = (BitmapDrawable) ((ImageView) v).getDrawable();
        // 0 means no drawable or no bitmap yet. Otherwise the pixel at (1, 1) is returned, and it
        // differs between the three frames.
        return d == null || d.getBitmap() == null ? 0 : d.getBitmap().getPixel(1, 1);
    }

    private void menu(int id) {
        // A fresh MenuBuilder is filled through onCreatePanelMenu, and the item found by id is
        // passed straight to onMenuItemSelected without showing a menu.
        MenuBuilder m = new MenuBuilder(act);
        act.onCreatePanelMenu(0, m);
        act.onMenuItemSelected(0, m.findItem(id));
    }

    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the confirmation posted before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String next() {
        // getNextStartedActivity consumes the intent, so each call returns the following start.
        return shadowOf(act).getNextStartedActivity().getComponent().getShortClassName();
    }

    /** Tabs from disk, pages of 16 with a dot each, thumbnails, and a tapped GIF played in the preview. */
    @Test
    public void showsFolderInPagesAndPlaysTappedGif() throws Exception {
        start(null);
        ListView tabs = view(R.id.left_exp_list);
        // There are two tabs. Tab 0 opens DoodleActivity and tab 1 is the cats folder.
        assertEquals(2, tabs.getCount());
        tabs.performItemClick(tabs.getChildAt(0), 0, 0);
        assertEquals(".activity.DoodleActivity", next());
        tabs.performItemClick(tabs.getChildAt(1), 1, 1);
        assertEquals("cats", act.getSupportActionBar().getTitle());
        LinearLayout dots = view(R.id.cousorLayout);
        // 17 GIFs at 16 per page give 2 pages, with one dot each.
        assertEquals(2, ((ViewPager) view(R.id.vPager)).getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        ((ViewPager) view(R.id.vPager)).setCurrentItem(1);
        // After moving to page 1, its dot is the disabled one and dot 0 is enabled again.
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(1).isEnabled());
        assertEquals(16, page(0).getChildCount());
        assertEquals(1, page(1).getChildCount());
        final View cell = page(1).getChildAt(0);
        // The only cell on the second page gets its thumbnail once the loader posts it. The first
        // frame samples as 0xffff0000.
        TestUtil.waitFor(() -> pixel(cell) == 0xffff0000);
        page(1).performItemClick(cell, 0, 0);
        final View preview = view(R.id.gif_current);
        // The preview takes the tapped cell's tag, which is the GIF's path.
        assertEquals(cell.getTag(), preview.getTag());
        // Seeing the second and then the third frame's pixel shows the preview animates instead of
        // holding one frame.
        TestUtil.waitFor(() -> pixel(preview) == 0xff00ff00);
        TestUtil.waitFor(() -> pixel(preview) == 0xff0000ff);
    }

    /** Long-press and confirm: the GIF leaves the disk and the tab, and with it the second page. */
    @Test
    public void deletesLongPressedGif() {
        start(null);
        View cell = page(0).getChildAt(3);
        String path = (String) cell.getTag();
        cell.performLongClick();
        confirm();
        assertFalse(new File(path).exists());
        assertFalse(act.tabs.get(1).files.contains(path));
        // With 16 GIFs left, one page remains and the second dot is hidden.
        assertEquals(1, ((ViewPager) view(R.id.vPager)).getAdapter().getCount());
        assertEquals(View.GONE, ((LinearLayout) view(R.id.cousorLayout)).getChildAt(1).getVisibility());
    }

    /** Menu delete, confirmed, removes the shown folder and shows the next; the common-use tab refuses. */
    @Test
    public void deletesFolderButNotCommonUse() throws Exception {
        File dogs = folder("dogs", 1);
        start(null);
        // The order of the cats and dogs tabs is not fixed by the test. It reads which folder tab
        // 1 shows and derives the folder that should survive.
        String shown = act.tabs.get(1).name;
        menu(R.string.delete_exp);
        confirm();
        assertEquals(act.getString(R.string.delete_finish), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(dir.getParent(), shown).exists());
        File left = shown.equals("cats") ? dogs : dir;
        assertTrue(left.exists());
        // After the deletion, the preview's tag points into the surviving folder.
        assertTrue(view(R.id.gif_current).getTag().toString().startsWith(left.getPath()));

        // Adding a GIF to common use puts a common-use tab at index 1 in a new activity. Deleting
        // from that tab only toasts a refusal and leaves the file.
        CommonUseDao.insertIfAbsent(act, left + "/0.gif");
        start(null);
        assertEquals(act.getString(R.string.common_use), act.tabs.get(1).name);
        menu(R.string.delete_exp);
        assertEquals(act.getString(R.string.common_use_not_delete), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(left, "0.gif").exists());
    }

    /** Back from the tab list shows the content; there a first press hints, a quick second one exits. */
    @Test
    public void backLeavesMenuThenHintsThenExits() throws Exception {
        start(null);
        SlidingMenuView sliding = view(R.id.sliding_menu_view);
        view(R.id.btn_left_menu).performClick();
        assertEquals(0, sliding.getCurrentScreen());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        act.dispatchKeyEvent(back);
        // Back from the tab list (screen 0) slides to the content (screen 1) without a toast.
        assertEquals(1, sliding.getCurrentScreen());
        assertEquals(0, ShadowToast.shownToastCount());
        act.dispatchKeyEvent(back);
        // A 2 s pause is long enough that the next press shows the hint again rather than exiting.
        Thread.sleep(2000);
        act.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(act.getString(R.string.exit_confirm), ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        // A press right after a hint finishes the activity.
        act.dispatchKeyEvent(back);
        assertTrue(act.isFinishing());
    }

    /** Started to pick, the share button returns the previewed GIF as the result. */
    @Test
    public void pickReturnsPreviewedFile() {
        // ACTION_GET_CONTENT starts the screen in pick mode.
        start(new Intent(Intent.ACTION_GET_CONTENT));
        View cell = page(0).getChildAt(5);
        page(0).performItemClick(cell, 5, 5);
        view(R.id.btn_share).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // The result's data is the file URI built from the tapped cell's path.
        assertEquals(Uri.fromFile(new File((String) cell.getTag())), shadowOf(act).getResultIntent().getData());
        assertTrue(act.isFinishing());
    }

    /** The menu opens help, settings and the online expressions. */
    @Test
    public void menuOpensHelpSettingsAndOnline() {
        start(null);
        menu(R.string.use_help);
        assertEquals(".activity.HelpActivity", next());
        menu(R.string.setting);
        assertEquals(".activity.SettingsActivity", next());
        menu(R.string.expression_online);
        assertEquals(".activity.ExpressionOnlineActivity", next());
    }

    /** The launcher opens the help pages on the first run, the local expressions later, and closes. */
    @Test
    public void launcherOpensHelpFirstThenLocalScreen() {
        assertEquals(".activity.HelpActivity", launch());
        // Once the first-run flag is cleared, the launcher goes to the local screen.
        FirstRunPrefs.setFirstRun(RuntimeEnvironment.getApplication(), false);
        assertEquals(".activity.ExpressionLocalActivity", launch());
    }

    private String launch() {
        // The launcher must finish during setup. The short class name of the activity it started
        // is returned.
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity().getComponent().getShortClassName();
    }
}
