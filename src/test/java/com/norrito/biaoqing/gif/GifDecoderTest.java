/*
 * Tests GifDecoder on fixture GIFs from the test resources, and GifView's playback built on it.
 * decode() runs a decoder synchronously and records each listener call in states as "isGif state".
 * In the shown cases, positive states count decoded frames and -1 marks the end. nextFrame() then
 * reads frames back and wraps to the first after the last. GatedStream holds a stream's data back
 * so that two images can be made to overlap in GifView.
 */
package com.norrito.biaoqing.gif;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.norrito.biaoqing.TestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FilterInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class GifDecoderTest {
    /**
     * ARGB colour values; WHITE is 0xffffffff, which as an int is -1.
     */
    private static final int RED = 0xffff0000, GREEN = 0xff00ff00, BLUE = 0xff0000ff, WHITE = -1;
    private final List<String> states = new ArrayList<String>();

    @Before
    public void setUp() {
        TestUtil.startNativeGraphics();
    }

    /** A fixture's bytes, held back until the gate opens; reader is the thread that reads them. */
    private class GatedStream extends FilterInputStream {
        /**
         * Opened once by countDown; until then every read waits on it.
         */
        final CountDownLatch gate = new CountDownLatch(1);
        /**
         * Volatile because the decoding thread writes it while the test thread polls it.
         */
        volatile Thread reader;

        GatedStream(String name) {
            super(GifDecoderTest.class.getResourceAsStream("/" + name));
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // The thread is recorded before blocking, so the test can find the decoder's thread
            // while it is still waiting.
            reader = Thread.currentThread();
            try {
                gate.await();
            } catch (InterruptedException e) {
                // An interrupt during the wait surfaces as an IOException from the read.
                throw new IOException(e);
            }
            return super.read(b, off, len);
        }
    }

    private GifDecoder decode(String name) {
        GifDecoder decoder = new GifDecoder((isGif, state) -> states.add(isGif + " " + state));
        decoder.setInputStream(getClass().getResourceAsStream("/" + name));
        // run() is called directly, so decoding is complete when decode() returns.
        decoder.run();
        return decoder;
    }

    /** Each frame in its colour (the second from a local colour table) and delay, looping round. */
    @Test
    public void decodesFramesInOrderAndLoops() {
        GifDecoder decoder = decode("three_frames.gif");
        // Three frame counts followed by -1 for the end, each with isGif true.
        assertEquals(Arrays.asList("true 1", "true 2", "true 3", "true -1"), states);
        assertEquals(3, decoder.getFrameCount());
        // getImage() holds the first frame.
        assertEquals(RED, decoder.getImage().getPixel(7, 7));
        // Four calls on three frames: the fourth wraps back to the red first frame.
        for (int color : new int[] {RED, GREEN, BLUE, RED}) {
            GifFrame frame = decoder.nextFrame();
            assertEquals(100, frame.delay);
            assertEquals(color, frame.bitmap.getPixel(7, 7));
        }
    }

    /** Interlaced rows land on their lines, transparent pixels keep what is below, disposal 2 clears. */
    @Test
    public void composesInterlacedTransparentAndDisposedFrames() {
        GifDecoder decoder = decode("overlay_interlaced.gif");
        GifFrame first = decoder.nextFrame();
        GifFrame patch = decoder.nextFrame();
        GifFrame last = decoder.nextFrame();
        int[] stripes = {RED, GREEN, BLUE, WHITE};
        for (int y = 0; y < 8; y++) {
            // The interlaced first frame is stored in pass order but must land as y % 4 stripes;
            // for example, row 6 is BLUE.
            assertEquals(stripes[y % 4], first.bitmap.getPixel(5, y));
        }
        // The patch frame paints opaque yellow at (2,2). Its transparent pixels at (3,2) and (2,3)
        // keep the first frame's blue and white rows, and (0,0) outside the patch keeps red.
        assertEquals(0xffffff00, patch.bitmap.getPixel(2, 2));
        assertEquals(BLUE, patch.bitmap.getPixel(3, 2));
        assertEquals(WHITE, patch.bitmap.getPixel(2, 3));
        assertEquals(RED, patch.bitmap.getPixel(0, 0));
        // Disposal 2 clears the patch's area, so (3,2) is 0, fully transparent, while the last
        // frame draws green at (0,0) and blue at (6,6).
        assertEquals(GREEN, last.bitmap.getPixel(0, 0));
        assertEquals(0, last.bitmap.getPixel(3, 2));
        assertEquals(BLUE, last.bitmap.getPixel(6, 6));
        // Each frame keeps its own delay from the fixture.
        assertEquals(Arrays.asList(200, 300, 400), Arrays.asList(first.delay, patch.delay, last.delay));
    }

    /** Input that is no GIF is reported as such, and GifView shows the file through BitmapFactory. */
    @Test
    public void showsOtherImagesThroughBitmapFactory() throws Exception {
        String png = "src/main/res/drawable/ic_send.png";
        Bitmap expected = BitmapFactory.decodeFile(png);
        // GifView decodes the file off the test thread, hence the wait.
        final GifView view = new GifView(RuntimeEnvironment.getApplication());
        view.setGifImage(png);
        TestUtil.waitFor(() -> view.getDrawable() != null);
        assertTrue(expected.sameAs(((BitmapDrawable) view.getDrawable()).getBitmap()));
        // A properties file is no GIF: it yields zero frames and one listener call with isGif
        // false and state -1.
        assertEquals(0, decode("robolectric.properties").getFrameCount());
        assertEquals(Arrays.asList("false -1"), states);
    }

    /** In the sync and cover modes a multi-frame image plays on past its first frame. */
    @Test
    public void playsInSyncAndCoverModes() throws Exception {
        for (DecodeMode mode : new DecodeMode[] {DecodeMode.SYNC_DECODER, DecodeMode.COVER}) {
            final GifView view = new GifView(RuntimeEnvironment.getApplication());
            // The mode is set before the image, so decoding starts in that mode.
            view.setGifImageType(mode);
            view.setGifImage(getClass().getResourceAsStream("/three_frames.gif"));
            // Green is the second frame, so seeing it proves playback moved past the first.
            TestUtil.waitFor(() -> view.getDrawable() != null
                    && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(7, 7) == GREEN);
            // The decoder is stopped before the loop moves to the next mode with a fresh view.
            view.stopDecoding();
        }
    }

    /** An image set while the one before is still being read replaces it: the earlier decoder's end is ignored. */
    @Test
    public void newImageReplacesOneStillReading() throws Exception {
        final GifView view = new GifView(RuntimeEnvironment.getApplication());
        final GatedStream first = new GatedStream("three_frames.gif");
        GatedStream second = new GatedStream("overlay_interlaced.gif");
        // Both streams block on their first read, so the second image is set while the first is
        // still being read.
        view.setGifImage(first);
        view.setGifImage(second);
        TestUtil.waitFor(() -> first.reader != null);
        first.gate.countDown();
        // Joining waits until the first decoder's thread has ended, so its end comes before the
        // second stream is released; the view must still go on to show the second image.
        first.reader.join();
        second.gate.countDown();
        TestUtil.waitFor(() -> view.getDrawable() != null
                && ((BitmapDrawable) view.getDrawable()).getBitmap() != null);
        view.stopDecoding();
    }
}
