/*
 * Checks two AppUtils helpers: the display width used to count characters, and reading a whole
 * file into bytes.
 */
package com.norrito.biaoqing.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /** Each non-Latin-1 character counts one, two other characters count one (rounded up). */
    @Test
    public void displayWidth() {
        assertEquals(0, AppUtils.getDisplayWidth("  "));
        assertEquals(1, AppUtils.getDisplayWidth("ab"));
        // Outer spaces do not count: "abc" is three halves, which round up to 2.
        assertEquals(2, AppUtils.getDisplayWidth(" abc "));
        // The two CJK characters count 2, and the lone "a" rounds up to 1.
        assertEquals(3, AppUtils.getDisplayWidth("表情a"));
        // é lies within Latin-1, so it counts as a half, rounded up to 1.
        assertEquals(1, AppUtils.getDisplayWidth("é"));
    }

    /** The file's bytes come back, and the file is closed again. */
    @Test
    public void readFileBytesClosesFile() throws Exception {
        File file = File.createTempFile("gif", null);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        assertArrayEquals(new byte[] {1, 2, 3}, AppUtils.readFileBytes(file.getPath()));
        // Each entry of /proc/self/fd, a Linux feature, links to a file this process holds open;
        // none may resolve to the temp file once reading returns.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(file.getCanonicalPath(), fd.getCanonicalPath());
        }
    }
}
