/*
 * An ImageView that shows a GIF decoded on a GifDecoder thread. Each setGifImage variant stops
 * current playback, creates a decoder on the input and starts it. The decoder reports progress
 * through onFrameState, and the mode decides whether to show a single frame or hand the decoder to
 * a DecodeThread that cycles frames. Frames pass between threads through currentFrame and are
 * drawn on the handler's thread after sendFrameUpdate. Input that is not a GIF but came from a
 * file path is decoded as a plain bitmap.
 */
package com.norrito.biaoqing.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class GifView extends ImageView implements FrameStateListener{
   
    /**
     * decoder is the one still reading input. In WAIT_FINISH it moves to nextDecoder once state -1
     * arrives; the other modes share it with nextDecoder when they start DecodeThread, which plays
     * nextDecoder.
     */
    private GifDecoder decoder = null;
    /**
     * Read by DecodeThread, which plays this decoder; set by onFrameState and cleared by
     * stopDecoding.
     */
    GifDecoder nextDecoder = null;
    Bitmap currentFrame = null;
    volatile boolean running = true;
    volatile boolean paused = false;
    private DecodeThread decodeThread = null;
    View backgroundView = null;
    private DecodeMode mode = DecodeMode.WAIT_FINISH;
    /**
     * Built at field initialisation, so it uses the Looper of the thread that constructs the view.
     */
    Handler handler = new FrameHandler(GifView.this) ;
    /**
     * Set only by setGifImage(String), so that a non-GIF file can be decoded from its path; the
     * other setters clear it.
     */
    private String sourcePath;
    
    public GifView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_XY);
    }

    /**
     * FrameHandler draws whatever currentFrame holds when the message is handled, so frames posted
     * in quick succession may show only the last one.
     */
    final void sendFrameUpdate() {
        if (handler != null) {
            Message message = handler.obtainMessage();
            handler.sendMessage(message);
        }
    }

    final void showFrame() {
        setImageBitmap(currentFrame);
        invalidate();
    }
    
    /**
     * Set the GIF image handle
     * 
     * @param inputStream
     */
    private void setGifDecoderImage(InputStream inputStream) {
        stopDecoding();
        decoder = new GifDecoder(this);
        decoder.setInputStream(inputStream);
        decoder.start();
    }

    private void setGifDecoderImage(byte[] gif) {
        stopDecoding();

        this.decoder = new GifDecoder(this);
        decoder.setInputBytes(gif);
        decoder.start();
    }

    /**
     * Stop the decoding of the GIF frame
     */
    public void stopDecoding() {
        // Acts only when a playback decoder exists. A decoder still reading input is left running,
        // and its later callbacks are dropped by the thread check in onFrameState.
        if (nextDecoder != null) {
            running = false;
            try {
                if (decodeThread != null) {
                    // Blocks the caller until DecodeThread leaves its loop, which can take the
                    // current frame's sleep of at least 120 ms.
                    decodeThread.join();
                }

                setImageBitmap(null);
                decodeThread = null;
                nextDecoder = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFrameState(boolean isGif, int state) {
        // A decoder replaced while still reading input is ignored.
        if (Thread.currentThread() != decoder) {
            return;
        }
        if (!isGif) {
            Bitmap frame = BitmapFactory.decodeFile(sourcePath);
            if (frame != null) {
                currentFrame = frame;
                sendFrameUpdate();
            }
        } else {

            if (decoder != null) {
                switch (mode) {
                    case WAIT_FINISH:
                        // Every state other than -1 is ignored, so nothing shows until that state
                        // arrives.
                        if (state == -1) {
                            if (nextDecoder != null) {
                                nextDecoder = null;
                            }
                            nextDecoder = decoder;
                            decoder = null;
                            // Judging whether it has multiple frames
                            if (1 < nextDecoder.getFrameCount()) {
                                // An earlier playback thread that is still alive is stopped and
                                // joined, and break leaves the switch without starting a new
                                // thread or showing a frame.
                                if (decodeThread != null && decodeThread.isAlive()) {
                                    running = false;
                                    try {
                                        decodeThread.join();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }

                                // running is set back to true because a previous stop left it
                                // false, and DecodeThread exits at once while it is false.
                                running = true;
                                decodeThread = null;
                                decodeThread = new DecodeThread(this);
                                decodeThread.start();
                                if (nextDecoder != null) {
                                    currentFrame = nextDecoder.getImage();
                                }
                                sendFrameUpdate();
                            } else {
                                currentFrame = nextDecoder.getImage();
                                sendFrameUpdate();
                            }
                        }
                        break;
                    case SYNC_DECODER:
                        // SYNC_DECODER shows the first frame at state 1 and redraws at -1. On any
                        // other state it starts playback once while decoding goes on, so frames
                        // play as they arrive.
                        if (state == 1) {
                            currentFrame = decoder.getImage();
                            sendFrameUpdate();
                        } else if (state == -1) {
                            sendFrameUpdate();
                        } else {
                            if (decodeThread == null) {
                                nextDecoder = decoder;
                                running = true;
                                decodeThread = new DecodeThread(this);
                                decodeThread.start();
                            }
                        }
                        break;
                    case COVER:
                        // COVER shows the first frame at state 1 as a cover, and starts animation
                        // only at state -1 when there is more than one frame.
                        if (state == 1) {
                            currentFrame = decoder.getImage();
                            sendFrameUpdate();
                        } else if (state == -1) {
                            if (1 < decoder.getFrameCount()) {
                                if (decodeThread == null) {
                                    nextDecoder = decoder;
                                    running = true;
                                    decodeThread = new DecodeThread(this);
                                    decodeThread.start();
                                }
                            } else {
                                sendFrameUpdate();
                            }
                        }
                        break;
                }
            }
        }
    }
    
    /**
     * When terminate
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        // Returns null, so nothing is restored later; a decoder still reading input is released.
        super.onSaveInstanceState();

        if (decoder != null) {
            decoder.release();
        }
        return null;
    }

    /**
     * Set a view as the GIF background
     * 
     * @param view
     */
    public void setAsBackground(View view) {
        backgroundView = view;
    }

    /**
     * Set the GIF image for show
     * 
     * @param resId Resources ID file
     */
    public void setGifImage(int resId) {
        sourcePath = null;
        setGifDecoderImage(getResources().openRawResource(resId));
    }

    /**
     * Set the input stream for a GIF image
     * 
     * @param inputStream
     */
    public void setGifImage(InputStream inputStream) {
        sourcePath = null;
        setGifDecoderImage(inputStream);
    }

    public void setGifImage(String path) {
        try {
            sourcePath = path;
            // If the file cannot be opened, the error is printed and stopDecoding is never
            // reached, so any playing animation continues while sourcePath already holds the new
            // path.
            setGifDecoderImage(new FileInputStream(new File(sourcePath)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Set the GIF byte array
     * 
     * @param gif
     *            byte array of this GIF image
     */
    public void setGifImage(byte[] gif) {
        sourcePath = null;
        setGifDecoderImage(gif);
    }

    /**
     * Set the GIF decoding mode: WAIT_FINISH (default), SYNC_DECODER or COVER.
     * The mode can only be changed before a decoder has been set.
     * 
     * @param type
     *            decoding mode
     */
    public void setGifImageType(DecodeMode type) {
        // In WAIT_FINISH the decoder goes back to null once state -1 arrives, so the mode can be
        // changed again after that.
        if (decoder == null)
            this.mode = type;
    }
}
