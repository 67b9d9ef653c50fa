/*
 * Checks CommonUseDao's history through its content provider. A repeated path is stored once,
 * queryImages drops paths with no file behind them, and a cursor opened beforehand is told of the
 * change.
 */
package com.norrito.biaoqing.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommonUseDaoTest {

    /** Through the provider a path is stored once; the list holds only paths whose file exists; a shown cursor hears of it. */
    @Test
    public void insertsOnceAndListsExistingFiles() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).get();
        // A real temporary file, so its path passes the existence filter while gif + ".gone" does
        // not.
        String gif = File.createTempFile("gif", null).getPath();
        Cursor shown = act.getContentResolver().query(HistoryContract.CONTENT_URI, null, null, null, null);
        final boolean[] changed = {false};
        // With a null Handler, onChange runs on the notifying thread, so the flag is already set
        // when it is checked.
        shown.registerContentObserver(new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changed[0] = true;
            }
        });
        CommonUseDao.insertIfAbsent(act, gif);
        CommonUseDao.insertIfAbsent(act, gif);
        CommonUseDao.insertIfAbsent(act, gif + ".gone");
        assertTrue(changed[0]);
        assertEquals(Arrays.asList(gif), CommonUseDao.queryImages(act, 100));
        // Two rows remain: the existing path stored once, and the missing one, which queryImages
        // skips.
        assertEquals(2, act.getContentResolver().query(HistoryContract.CONTENT_URI, null, null, null, null).getCount());
    }
}
