/*
 * Robolectric tests for the online expression list, run against a local HTTP server. The server is
 * started on port 0, and its reported port goes into AppConfig.serverUrl before each activity is
 * built. setUp waits until the first page has loaded into items. The helpers list ids in order,
 * find a view in a list row, compare the latest toast's text, name an expression folder and search
 * a view tree for a class. Two tests take over ShadowPausedAsyncTask's executor to hold back or
 * replay a download task.
 */
package com.norrito.biaoqing.activity;

import static com.norrito.biaoqing.TestUtil.startNativeGraphics;
import static com.norrito.biaoqing.TestUtil.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.widget.SearchView;
import com.android.internal.view.menu.ActionMenuItemView;
import com.norrito.biaoqing.AppConfig;
import com.norrito.biaoqing.CacheUtil;
import com.norrito.server.StandInServer;
import com.xinchaobai.cqingaipiweqt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ExpressionOnlineActivityTest {
    StandInServer server;
    ExpressionOnlineActivity a;

    @Before
    public void setUp() throws Exception {
        startNativeGraphics();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = StandInServer.start(0);
        AppConfig.serverUrl = "http://127.0.0.1:" + server.getPort();
        a = Robolectric.buildActivity(ExpressionOnlineActivity.class).setup().get();
        waitFor(() -> a.items.size() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    String ids() {
        StringBuilder b = new StringBuilder();
        a.items.forEach(e -> b.append(e.getId()).append(' '));
        // Ids are joined by single spaces in list order with no trailing space, for example "12 11
        // 10".
        return b.toString().trim();
    }

    View row(int i, int id) {
        return a.getListView().getChildAt(i).findViewById(id);
    }

    static boolean toasted(String text) {
        // String.valueOf turns a missing toast (null) into "null", so the comparison never throws.
        return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    static File dir(String name) {
        return new File(CacheUtil.getExpressionPath(), name);
    }

    static <T> T find(View v, Class<T> c) {
        if (c.isInstance(v)) {
            return c.cast(v);
        }
        // Depth-first, with children in order and the first match returned. For a view that is not
        // a ViewGroup, the loop ends at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Page 1 lists ids 12..3 newest first; a row shows name, count, no price, the button and its preview. */
    @Test
    public void listsFirstPage() throws Exception {
        // The first page holds ten items.
        assertEquals("12 11 10 9 8 7 6 5 4 3", ids());
        assertEquals("Rainy Day", ((TextView) row(0, R.id.tv_exp_name)).getText().toString());
        assertEquals("下载 150 次", ((TextView) row(0, R.id.tv_exp_download)).getText().toString());
        assertEquals(View.GONE, row(0, R.id.tv_gold).getVisibility());
        assertEquals(View.VISIBLE, row(0, R.id.btn_exp_download).getVisibility());
        assertEquals(View.GONE, row(0, R.id.tv_download_already).getVisibility());
        ImageView preview = (ImageView) row(0, R.id.iv_exp_gif);
        // The preview loads in the background. The test waits until it is a bitmap whose pixel at
        // (25, 25) has the expected colour.
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(25, 25) == 0xFF2850DC);
    }

    /** A free download saves the GIFs, closes the dialog at 100%, marks the row and adds a local tab. */
    @Test
    public void downloadSavesGifs() throws Exception {
        row(0, R.id.btn_exp_download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> toasted("下载完成"));
        // The dialog has closed by the time the completion toast appears, and its message last
        // showed 100%.
        assertFalse(dialog.isShowing());
        assertEquals("正在下载“Rainy Day”：100%", ((TextView) dialog.findViewById(
                R.id.custom_round_progress_message)).getText().toString());
        // The saved 1.gif matches the server's source file byte for byte, and the folder holds two
        // files.
        assertArrayEquals(Files.readAllBytes(new File("stubs/com/norrito/server/gifs/green.gif").toPath()),
                Files.readAllBytes(new File(dir("Rainy Day"), "1.gif").toPath()));
        assertEquals(2, dir("Rainy Day").list().length);
        assertEquals(View.GONE, row(0, R.id.btn_exp_download).getVisibility());
        assertEquals(View.VISIBLE, row(0, R.id.tv_download_already).getVisibility());
        // A new local activity lists the downloaded folder as tab 1.
        ExpressionLocalActivity local = Robolectric.buildActivity(ExpressionLocalActivity.class).setup().get();
        assertEquals("Rainy Day", local.tabs.get(1).name);
    }

    /** The action bar's list switches to most downloaded. */
    @Test
    public void sortSwitch() throws Exception {
        // Navigation item 1 reloads the list in most-downloaded order, and ten ids are checked
        // against that order.
        a.getSupportActionBar().setSelectedNavigationItem(1);
        waitFor(() -> ids().startsWith("3 9 5 7 11 2 12 1 6 4"));
    }

    /**
     * Search through the menu's SearchView finds a quoted name, and again after the sort switch
     * dropped it; a search that matches nothing leaves no rows on screen.
     */
    @Test
    public void searchWithQuote() throws Exception {
        View bar = a.getWindow().getDecorView();
        // The first action item is clicked to open search, and the SearchView is then looked up in
        // the window's decor view.
        find(bar, ActionMenuItemView.class).performClick();
        SearchView search = find(bar, SearchView.class);
        // The apostrophe in the query must survive the request, and only id 2 matches.
        search.setQuery("Bob's", true);
        waitFor(() -> ids().equals("2"));
        a.getSupportActionBar().setSelectedNavigationItem(1);
        // The sort switch reloads ten items, replacing the search result.
        waitFor(() -> a.items.size() == 10);
        search.setQuery("Bob's", true);
        waitFor(() -> ids().equals("2"));
        ShadowToast.reset();
        search.setQuery("zebra", true);
        waitFor(() -> toasted("没有更多了"));
        // A search that matches nothing leaves no row with a download button.
        assertNull(a.getListView().findViewById(R.id.btn_exp_download));
    }

    /** The footer loads page 2 (ids 2, 1), then hides with the no-more toast. */
    @Test
    public void endOfList() throws Exception {
        // The first footer click appends page 2 (ids 2 and 1). The second finds nothing more,
        // hides the footer and keeps 12 items.
        a.loadMoreView.performClick();
        waitFor(() -> ids().endsWith("3 2 1"));
        a.loadMoreView.performClick();
        waitFor(() -> toasted("没有更多了"));
        assertEquals(View.GONE, a.loadMoreView.getVisibility());
        assertEquals(12, a.items.size());
    }

    /** With the server down the next page and a download toast the network error and restore the screen. */
    @Test
    public void serverDown() throws Exception {
        server.stop();
        a.loadMoreView.performClick();
        waitFor(() -> toasted("网络错误，请稍后再试"));
        // After the failed load, the footer stays visible.
        assertEquals(View.VISIBLE, a.loadMoreView.getVisibility());
        ShadowToast.reset();
        row(0, R.id.btn_exp_download).performClick();
        waitFor(() -> toasted("网络错误，请稍后再试"));
        // The failed download closes its dialog and creates no folder.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(dir("Rainy Day").exists());
    }

    /** GIFs that fail leave no file behind, close the dialog, toast the network error and drop the folder. */
    @Test
    public void failedDownload() throws Exception {
        final Runnable[] task = new Runnable[1];
        // The executor captures the download task instead of running it, so the server can be
        // stopped between the click and the run. Running the task on the test thread then fails
        // every GIF.
        ShadowPausedAsyncTask.overrideExecutor(r -> task[0] = r);
        row(0, R.id.btn_exp_download).performClick();
        waitFor(() -> task[0] != null);
        server.stop();
        task[0].run();
        // The folder still exists at this point but is empty, so no partly written GIF stays
        // behind.
        assertEquals(0, dir("Rainy Day").list().length);
        waitFor(() -> toasted("网络错误，请稍后再试"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(dir("Rainy Day").exists());
    }

    /** Back cancels a download and deletes its folder, but never an earlier download's folder. */
    @Test
    public void cancelDownload() throws Exception {
        row(0, R.id.btn_exp_download).performClick();
        waitFor(() -> toasted("下载完成"));
        // From here tasks are discarded, so the second row's download never progresses. Its dialog
        // is cancelled, the test waits for its folder to appear, and then cancels again.
        ShadowPausedAsyncTask.overrideExecutor(r -> { });
        row(1, R.id.btn_exp_download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.cancel();
        waitFor(() -> dir("大眼猫").exists());
        dialog.cancel();
        waitFor(() -> toasted("下载已取消"));
        // The cancelled download's folder is removed, while the first download's folder stays.
        assertFalse(dir("大眼猫").exists());
        assertTrue(dir("Rainy Day").exists());
    }
}
