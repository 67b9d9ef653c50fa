package com.norrito.biaoqing.db;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommonUseDaoTest {

    /** Through the provider a path is stored once; the list holds only paths whose file exists. */
    @Test
    public void insertsOnceAndListsExistingFiles() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).get();
        String gif = File.createTempFile("gif", null).getPath();
        CommonUseDao.insertIfAbsent(act, gif);
        CommonUseDao.insertIfAbsent(act, gif);
        CommonUseDao.insertIfAbsent(act, gif + ".gone");
        assertEquals(Arrays.asList(gif), CommonUseDao.queryImages(act, 100));
        assertEquals(2, act.getContentResolver().query(HistoryContract.CONTENT_URI, null, null, null, null).getCount());
    }
}
