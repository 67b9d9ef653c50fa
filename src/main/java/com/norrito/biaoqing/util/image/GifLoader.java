package com.norrito.biaoqing.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.norrito.biaoqing.Logger;
import com.norrito.biaoqing.share.cache.DiskCache;
import com.norrito.biaoqing.share.cache.MemoryUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads images scaled to a square of size px on two worker threads and shows them on the main
 * thread. Local loaders read GIF files by path; remote loaders download each URL once into the
 * "http_images" cache folder.
 */
public class GifLoader extends GifController {
    private static final String HTTP_CACHE = "http_images";

    private final Context context;
    private final int size;
    private final boolean remote;
    /**
     * Two fixed threads with an unbounded queue: requests beyond two wait in order and none are
     * rejected.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    /**
     * Results go to the main looper, because views may only be changed there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GifLoader(Context context, int size, boolean remote) {
        this.context = context;
        this.size = size;
        this.remote = remote;
        // Idle workers end, so a loader left behind by its activity keeps no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void loadGif(String path, ImageView imageView) {
        // The caller sets the view's tag to path first; otherwise show() drops the result.
        load(path, imageView);
    }

    @Override
    public void loadImage(int position, ImageView imageView) {
        // The listener's value, as a string, is both the view's tag and the cache key. show() then
        // keeps the result only while the view still carries this URL.
        String url = loadListener.getImageUrl(position).toString();
        imageView.setTag(url);
        load(url, imageView);
    }

    /**
     * Shows the memory-cached image for key at once; otherwise shows the empty image and, unless
     * paused, loads it in the background.
     */
    private void load(String key, ImageView imageView) {
        // A memory hit is set synchronously, with no fade and no worker.
        Bitmap cached = imageCache != null ? imageCache.get(key) : null;
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // A reused row's old bitmap is cleared, so it never shows under the new key while that
        // loads.
        if (emptyImage != 0) {
            imageView.setImageResource(emptyImage);
        } else {
            imageView.setImageDrawable(null);
        }
        if (!paused) {
            executor.execute(new LoadTask(key, imageView));
        }
    }

    /**
     * Runs on a worker thread: reads (or downloads) and scales the image, caches it and hands it
     * to the main thread.
     */
    private void loadInBackground(String key, ImageView imageView) {
        // Local keys are file paths; remote keys are URLs, turned into a file in the cache folder.
        File file = remote ? download(key) : new File(key);
        Bitmap bitmap = file != null ? createThumbnail(file.getPath(), size, size) : null;
        if (bitmap == null) {
            return;
        }
        if (imageCache != null) {
            // Cached even if the view has since moved on, so the next bind of this key is a memory
            // hit.
            imageCache.put(key, bitmap);
        }
        handler.post(new ShowTask(key, imageView, bitmap));
    }

    /**
     * Sets the bitmap if the view still shows key, fading it in when enabled.
     */
    private void show(String key, ImageView imageView, Bitmap bitmap) {
        // Rows are reused: a view rebound to another key while this one loaded keeps its newer
        // image.
        if (!key.equals(imageView.getTag())) {
            return;
        }
        imageView.setImageBitmap(bitmap);
        if (fadeIn) {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(200);
            imageView.startAnimation(animation);
        }
    }

    /**
     * The cached file for url, downloaded first when missing; null when the download fails.
     */
    private File download(String url) {
        File dir = DiskCache.getDiskCacheDir(context, HTTP_CACHE);
        dir.mkdirs();
        // The same URL always gives the same name, so a later load finds the file without a
        // request.
        String name = String.valueOf(url.hashCode());
        File file = new File(dir, name);
        if (file.exists()) {
            return file;
        }
        MemoryUtils.prepare();
        // Written to a temporary name first, so a half-written file is never taken as cached.
        File partial = new File(dir, name + "." + Thread.currentThread().getId());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(partial);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            partial.renameTo(file);
            return file;
        } catch (IOException e) {
            Logger.error("GifLoader", "Error downloading " + url + " - " + e);
            // Removes the partial file, so a failed download leaves nothing behind to be found as
            // cached.
            partial.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private class LoadTask implements Runnable {
        final String key;
        final ImageView imageView;

        LoadTask(String key, ImageView imageView) {
            this.key = key;
            this.imageView = imageView;
        }

        @Override
        public void run() {
            loadInBackground(key, imageView);
        }
    }

    private class ShowTask implements Runnable {
        final String key;
        final ImageView imageView;
        final Bitmap bitmap;

        ShowTask(String key, ImageView imageView, Bitmap bitmap) {
            this.key = key;
            this.imageView = imageView;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            show(key, imageView, bitmap);
        }
    }
}
