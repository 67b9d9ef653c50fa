package com.norrito.biaoqing.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.norrito.biaoqing.share.cache.DiskCache;

/**
 * Loads list images into ImageViews; holds the loader's settings, GifLoader does the loading.
 */
public abstract class GifController {
    /** Resource shown while an image loads; 0 for none. */
    protected int emptyImage = 0;
    /**
     * When set, images loaded in the background fade in; images already in the memory cache appear
     * at once, without it.
     */
    protected boolean fadeIn = true;
    protected boolean pauseOnScroll = false;
    /** While set, no new loads are started. */
    protected volatile boolean paused = false;
    /**
     * Optional: when null nothing is kept in memory, and every load goes to the worker threads.
     */
    protected DiskCache imageCache;
    /**
     * Must be set before loadImage, which asks it for each position's URL without a null check.
     */
    protected ImageLoadListener loadListener;

    /**
     * Shows the first frame of the local GIF at path, if the view's tag still equals path.
     */
    public abstract void loadGif(String path, ImageView imageView);

    /**
     * Shows the image at the load listener's URL for this position.
     */
    public abstract void loadImage(int position, ImageView imageView);

    public void setEmptyImage(int resId) {
        emptyImage = resId;
    }

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    public void setPauseOnScroll(boolean pauseOnScroll) {
        this.pauseOnScroll = pauseOnScroll;
    }

    /**
     * Loads skipped while paused are not queued for later; their views keep the empty image until
     * they are loaded again.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setImageCache(DiskCache imageCache) {
        this.imageCache = imageCache;
    }

    public void setLoadListener(ImageLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Decodes the image file and scales it to w x h; null when it cannot be read.
     */
    public static Bitmap createThumbnail(String path, int w, int h) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        Bitmap thumbnail = Bitmap.createScaledBitmap(source, w, h, true);
        // createScaledBitmap may return the source itself when it already has the requested size,
        // so the source is recycled only when a new bitmap came back.
        if (thumbnail != source) {
            source.recycle();
        }
        return thumbnail;
    }
}
