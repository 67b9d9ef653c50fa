/*
 * Robolectric tests for DoodleActivity. They draw touch strokes on the doodle view and check the
 * result through the share flow. One route exports through "more" and decodes the PNG named by the
 * chooser's stream extra. The other sends to WeChat and reads the PNG written to the cache path.
 * setUp builds a fresh activity for each test. Pixel checks sample x 100, which lies inside every
 * stroke's x span of 40 to 160, at the stroke's y or a few pixels off it.
 */
package com.norrito.biaoqing.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.norrito.biaoqing.CacheUtil;
import com.norrito.biaoqing.db.CommonUseDao;
import com.norrito.biaoqing.ui.DoodlePicView;
import com.xinchaobai.cqingaipiweqt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DoodleActivityTest {
    private DoodleActivity act;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(DoodleActivity.class).setup().get();
    }

    private void click(int id) {
        act.findViewById(id).performClick();
    }

    /** A finger stroke from x 40 to 160 along y. */
    private void stroke(int y) {
        View v = act.findViewById(R.id.doodle_pic_view);
        long t = SystemClock.uptimeMillis();
        // Each pair is an action code and an x. 0 is ACTION_DOWN at 40, 2 is ACTION_MOVE to 100
        // and then 160, and 1 is ACTION_UP at 160. All four events share one timestamp and the
        // given y.
        for (int[] p : new int[][] {{0, 40}, {2, 100}, {2, 160}, {1, 160}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, p[0], p[1], y, 0));
        }
    }

    private PopupWindow send(int target) {
        assertTrue(shadowOf(act).clickMenuItem(R.string.send));
        // The send item opens a popup, taken as the application's latest one. The chosen target
        // inside it is clicked, and the popup is returned so a caller can check whether it closed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(target).performClick();
        return popup;
    }

    /** Shares through "more" and reads the PNG the chooser carries. */
    private Bitmap export() {
        send(R.id.r_share_more);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sendIntent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri png = sendIntent.getParcelableExtra(Intent.EXTRA_STREAM);
        return BitmapFactory.decodeFile(png.getPath());
    }

    /** A stroke in the chosen colour is exported as a PNG and sent to WeChat, not kept in the history. */
    @Test
    public void strokeSharedAsPng() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.metaData = new Bundle();
        // A package named com.tencent.mm, carrying an open-SDK version in its metadata, is
        // installed so that WeChat counts as present for the share.
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x21020001);
        shadowOf(act.getPackageManager()).installPackage(wx);
        click(R.id.l_color);
        click(R.id.rect_1);
        stroke(50);
        assertFalse(send(R.id.r_share_wx).isShowing());
        // Exactly one PNG must end up in the cache directory. Its pixel at (100, 50) lies on the
        // stroke and must carry the colour chosen with rect_1.
        File[] pngs = new File(CacheUtil.getCachePath()).listFiles();
        assertEquals(1, pngs.length);
        assertEquals(0xfffd3649, BitmapFactory.decodeFile(pngs[0].getPath()).getPixel(100, 50));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The shared drawing must not be added to the common-use list.
        assertTrue(CommonUseDao.queryImages(act, 10).isEmpty());
    }

    /** Undo redraws the strokes left on the background colour; clear leaves the colour alone. */
    @Test
    public void undoThenClear() {
        stroke(50);
        stroke(150);
        click(R.id.l_undo);
        Bitmap b = export();
        assertEquals(0xff2b2b29, b.getPixel(100, 50));
        // Undo dropped only the latest stroke, at y 150, so that pixel is transparent 0 while the
        // y 50 stroke is still drawn.
        assertEquals(0, b.getPixel(100, 150));
        click(R.id.l_delete);
        // Clear removes the remaining stroke as well.
        assertEquals(0, export().getPixel(100, 50));
        ((DoodlePicView) act.findViewById(R.id.doodle_pic_view)).setBackgroundColor(-1);
        stroke(50);
        click(R.id.l_undo);
        // The background is set to -1, which is all bits set (opaque white). A stroke followed by
        // its undo must leave that colour in place.
        assertEquals(-1, export().getPixel(100, 50));
    }

    /** Each panel hides the other; a size or colour applies from the next stroke and marks its button; emboss stays on. */
    @Test
    public void sizeAndColourChoices() {
        View pens = act.findViewById(R.id.l_pen_sel), colours = act.findViewById(R.id.l_color_sel);
        click(R.id.l_pen);
        assertEquals(View.VISIBLE, pens.getVisibility());
        click(R.id.round_6);
        // The chosen size button gets a background and the others lose theirs.
        assertNotNull(act.findViewById(R.id.round_6).getBackground());
        assertNull(act.findViewById(R.id.round_3).getBackground());
        stroke(50);
        click(R.id.l_color);
        assertEquals(View.GONE, pens.getVisibility());
        assertEquals(View.VISIBLE, colours.getVisibility());
        click(R.id.rect_5);
        click(R.id.round_0);
        stroke(150);
        Bitmap b = export();
        assertEquals(0xff2b2b29, b.getPixel(100, 50));
        // The first stroke, drawn at size round_6, does not reach 4 px below its line. The second,
        // drawn after round_0 and rect_5 were chosen, still colours y 154 in rect_5's colour.
        assertEquals(0, b.getPixel(100, 54));
        assertEquals(0xff38afff, b.getPixel(100, 154));
        DoodlePicView doodle = (DoodlePicView) act.findViewById(R.id.doodle_pic_view);
        doodle.setEmboss(true);
        stroke(100);
        // Turning emboss on sets a mask filter on the paint, and the filter is still there after
        // another stroke.
        assertNotNull(doodle.getPaint().getMaskFilter());
    }
}
