package com.norrito.biaoqing.share;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /** Each non-Latin-1 character counts one, two other characters count one (rounded up). */
    @Test
    public void displayWidth() {
        assertEquals(0, AppUtils.getDisplayWidth("  "));
        assertEquals(1, AppUtils.getDisplayWidth("ab"));
        assertEquals(2, AppUtils.getDisplayWidth(" abc "));
        assertEquals(3, AppUtils.getDisplayWidth("表情a"));
        assertEquals(1, AppUtils.getDisplayWidth("é"));
    }
}
