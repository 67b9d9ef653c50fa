package com.norrito.biaoqing.gif;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a GIF87a/89a image into full-screen ARGB_8888 frames on its own thread. The listener
 * gets onFrameState(true, n) after the n-th frame and onFrameState(true, -1) once all are read;
 * input without a GIF header gives onFrameState(false, -1).
 */
public class GifDecoder extends Thread {

    /**
     * LZW codes are at most 12 bits wide, hence 4096 table entries.
     */
    private static final int MAX_CODES = 4096;
    /**
     * Start line and line step of each of the four interlace passes.
     */
    private static final int[] PASS_START = {0, 4, 2, 1};
    private static final int[] PASS_STEP = {8, 8, 4, 2};

    private final FrameStateListener listener;
    private InputStream in;
    private byte[] data;
    private int pos;

    private final List<GifFrame> frames = new ArrayList<GifFrame>();
    private int frameIndex = 0;

    /** Logical screen size and the composed picture that every frame is drawn onto. */
    private int width;
    private int height;
    private int[] canvas;
    /**
     * Always 256 entries whatever the table size, so an index past a small table reads 0 instead
     * of throwing.
     */
    private int[] globalColors = new int[256];

    /** Graphic control extension values; they apply to the next image only. */
    private int dispose;
    private boolean transparency;
    private int transIndex;
    private int delay;

    public GifDecoder(FrameStateListener listener) {
        this.listener = listener;
    }

    public void setInputStream(InputStream is) {
        in = is;
    }

    public void setInputBytes(byte[] bytes) {
        data = bytes;
    }

    @Override
    public void run() {
        // Bytes given through setInputBytes take precedence over the stream; a failed read leaves
        // an empty array, which then fails the header check.
        if (data == null) {
            try {
                data = readAll(in);
            } catch (IOException e) {
                data = new byte[0];
            }
        }
        pos = 0;
        if (!readHeader()) {
            listener.onFrameState(false, -1);
            return;
        }
        readContents();
        listener.onFrameState(true, -1);
    }

    public synchronized int getFrameCount() {
        return frames.size();
    }

    /**
     * The first frame's bitmap, or null when no frame has been decoded.
     */
    public synchronized Bitmap getImage() {
        return frames.isEmpty() ? null : frames.get(0).bitmap;
    }

    /**
     * Returns the frame to show and moves on, wrapping round to the first frame.
     */
    public synchronized GifFrame nextFrame() {
        if (frames.isEmpty()) {
            return null;
        }
        GifFrame frame = frames.get(frameIndex);
        // With 3 frames, successive calls return frames 0, 1, 2, 0, and so on.
        frameIndex = (frameIndex + 1) % frames.size();
        return frame;
    }

    /**
     * Recycles every frame's bitmap and drops the frames.
     */
    public synchronized void release() {
        // Recycled bitmaps cannot be drawn, so frames taken before this call must not be shown
        // afterwards.
        for (GifFrame frame : frames) {
            if (frame.bitmap != null) {
                frame.bitmap.recycle();
            }
        }
        frames.clear();
        frameIndex = 0;
    }

    private static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        try {
            while ((n = is.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            is.close();
        }
        return out.toByteArray();
    }

    /** Next byte, or 0 past the end (which reads as an empty block or a stop). */
    private int read() {
        return pos < data.length ? data[pos++] & 0xff : 0;
    }

    private int readShort() {
        // Little-endian: the bytes 0x40 0x01 give 320.
        return read() | (read() << 8);
    }

    /**
     * Reads the signature and the logical screen descriptor with its global colour table.
     */
    private boolean readHeader() {
        // 13 bytes are the 6-byte signature plus the 7-byte logical screen descriptor.
        if (data.length < 13) {
            return false;
        }
        String id = new String(data, 0, 6);
        if (!id.equals("GIF87a") && !id.equals("GIF89a")) {
            return false;
        }
        pos = 6;
        width = readShort();
        height = readShort();
        int packed = read();
        pos += 2; // background colour index and pixel aspect ratio
        // The canvas persists across frames, so each image is composed over the ones before it.
        canvas = new int[width * height];
        if ((packed & 0x80) != 0) {
            // A size field of n means 2^(n+1) entries: 7 gives 256 and 0 gives 2.
            globalColors = readColorTable(2 << (packed & 7));
        }
        return true;
    }

    private int[] readColorTable(int count) {
        int[] colors = new int[256];
        for (int i = 0; i < count; i++) {
            // Entries are opaque; transparency comes only from the graphic control's transparent
            // index.
            colors[i] = 0xff000000 | (read() << 16) | (read() << 8) | read();
        }
        return colors;
    }

    private void readContents() {
        while (true) {
            int code = read();
            if (code == 0x2C) {
                readImage();
                listener.onFrameState(true, getFrameCount());
            } else if (code == 0x21) {
                // 0xF9 labels a graphic control extension.
                if (read() == 0xF9) {
                    readGraphicControl();
                } else {
                    skipBlocks(); // application, comment and plain text extensions
                }
            } else {
                return; // trailer (0x3B) or end of data
            }
        }
    }

    private void readGraphicControl() {
        read(); // block size, always 4
        int packed = read();
        dispose = (packed >> 2) & 7;
        transparency = (packed & 1) != 0;
        // Stored in hundredths of a second: 5 gives 50 ms.
        delay = readShort() * 10;
        transIndex = read();
        read(); // block terminator
    }

    private void skipBlocks() {
        int size;
        while ((size = read()) > 0) {
            pos += size;
        }
    }

    /**
     * Reads one image descriptor and its data, draws it onto the canvas and stores the frame.
     */
    private void readImage() {
        int ix = readShort();
        int iy = readShort();
        int iw = readShort();
        int ih = readShort();
        int packed = read();
        // A local table applies to this image only; globalColors is left as it was.
        int[] colors = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : globalColors;
        byte[] pixels = decodeLzw(iw * ih);

        // Disposal 3 restores what was there before this frame, so keep a copy.
        int[] saved = dispose == 3 ? canvas.clone() : null;
        boolean interlaced = (packed & 0x40) != 0;
        for (int row = 0; row < ih; row++) {
            int y = iy + (interlaced ? interlacedLine(row, ih) : row);
            for (int x = 0; x < iw; x++) {
                int index = pixels[row * iw + x] & 0xff;
                // Pixels beyond the logical screen are clipped, and transparent ones leave the
                // canvas as it was.
                if (x + ix < width && y < height && !(transparency && index == transIndex)) {
                    canvas[y * width + x + ix] = colors[index];
                }
            }
        }
        // The bitmap copies the canvas, so drawing later frames does not change stored ones.
        addFrame(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888), delay);

        // Dispose now, so the canvas is ready for the next frame.
        if (dispose == 2) {
            // Disposal 2 clears only this image's rectangle, to 0 (transparent).
            for (int y = iy; y < Math.min(iy + ih, height); y++) {
                for (int x = ix; x < Math.min(ix + iw, width); x++) {
                    canvas[y * width + x] = 0;
                }
            }
        } else if (saved != null) {
            canvas = saved;
        }
        // Graphic control values apply to one image, so the next image without one gets the
        // defaults.
        dispose = 0;
        transparency = false;
        delay = 0;
    }

    /**
     * Synchronized so that frames added on the decoder thread are seen consistently by nextFrame
     * and getFrameCount on other threads.
     */
    private synchronized void addFrame(Bitmap bitmap, int delayMs) {
        GifFrame frame = new GifFrame(bitmap, delayMs);
        if (!frames.isEmpty()) {
            // Links each frame to the one after it; the last frame's next is not set here.
            frames.get(frames.size() - 1).next = frame;
        }
        frames.add(frame);
    }

    /**
     * Maps the n-th stored row of an interlaced image to its line: every 8th line from 0, every
     * 8th from 4, every 4th from 2, then every 2nd from 1.
     */
    private static int interlacedLine(int row, int height) {
        for (int pass = 0; pass < 4; pass++) {
            // Rows in this pass, rounded up: height 10 gives 2, 1, 2 and 5 rows for passes 0 to 3.
            int rows = (height - PASS_START[pass] + PASS_STEP[pass] - 1) / PASS_STEP[pass];
            if (row < rows) {
                return PASS_START[pass] + row * PASS_STEP[pass];
            }
            row -= rows;
        }
        return row;
    }

    /**
     * Decodes the LZW image data (minimum code size, then sub-blocks) into colour indices.
     */
    private byte[] decodeLzw(int count) {
        byte[] pixels = new byte[count];
        int minSize = read();
        // With minimum code size 8: clear is 256, end is 257, the first free code is 258 and codes
        // start 9 bits wide.
        int clear = 1 << minSize;
        int end = clear + 1;
        short[] prefix = new short[MAX_CODES];
        byte[] suffix = new byte[MAX_CODES];
        byte[] stack = new byte[MAX_CODES + 1];
        for (int i = 0; i < clear; i++) {
            suffix[i] = (byte) i;
        }
        int size = minSize + 1;
        int avail = clear + 2;
        int old = -1;
        int first = 0;
        int bits = 0;
        int datum = 0;
        int p = 0;

        int blockSize;
        // Each sub-block is a length byte then that many bytes; length 0 ends the image data.
        while ((blockSize = read()) > 0) {
            for (int b = 0; b < blockSize; b++) {
                // Codes are packed least significant bit first and may span byte boundaries.
                datum |= read() << bits;
                bits += 8;
                while (bits >= size) {
                    int code = datum & ((1 << size) - 1);
                    datum >>= size;
                    bits -= size;
                    // Clear resets the width and the table; the code after it is output as it is.
                    if (code == clear) {
                        size = minSize + 1;
                        avail = clear + 2;
                        old = -1;
                        continue;
                    }
                    if (code == end) {
                        // Skips the rest of this sub-block and any further ones, so pos ends after
                        // the block terminator.
                        pos += blockSize - b - 1;
                        skipBlocks();
                        return pixels;
                    }
                    if (old == -1) {
                        // Output past count is dropped, so extra data cannot overrun pixels.
                        if (p < count) {
                            pixels[p++] = suffix[code];
                        }
                        old = first = code;
                        continue;
                    }
                    int current = code;
                    int top = 0;
                    // A code not yet in the table stands for the previous string plus that
                    // string's own first byte.
                    if (code >= avail) {
                        stack[top++] = (byte) first;
                        code = old;
                    }
                    // Walks prefixes back to a root code, pushing suffixes; popping the stack puts
                    // them in order.
                    while (code >= clear) {
                        stack[top++] = suffix[code];
                        code = prefix[code];
                    }
                    first = suffix[code] & 0xff;
                    stack[top++] = (byte) first;
                    if (avail < MAX_CODES) {
                        prefix[avail] = (short) old;
                        suffix[avail] = (byte) first;
                        avail++;
                        // The width grows once the next free code no longer fits, up to 12 bits;
                        // with the table full, nothing more is added.
                        if (avail == 1 << size && size < 12) {
                            size++;
                        }
                    }
                    old = current;
                    while (top > 0 && p < count) {
                        pixels[p++] = stack[--top];
                    }
                }
            }
        }
        return pixels;
    }
}
