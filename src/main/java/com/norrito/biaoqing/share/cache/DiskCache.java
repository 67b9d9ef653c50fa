package com.norrito.biaoqing.share.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.norrito.biaoqing.CacheUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap cache: an LRU memory cache sized in bytes and/or PNG files in a folder under the app's
 * cache dir, as the CacheConfig enables them.
 */
public class DiskCache {
    private LruCache<String, Bitmap> memoryCache;
    private File diskDir;

    /**
     * A disabled part stays null, and every method checks for null before using it.
     */
    public DiskCache(Context context, CacheConfig config) {
        if (config.memoryCacheEnabled) {
            memoryCache = new BitmapLruCache(config.memoryCacheSize);
        }
        if (config.diskCacheEnabled) {
            diskDir = getDiskCacheDir(context, config.name);
            diskDir.mkdirs();
        }
    }

    /**
     * The cached bitmap for key, or null; a bitmap found on disk is put in memory too.
     */
    public Bitmap get(String key) {
        // Memory is tried first; the disk only on a miss.
        Bitmap bitmap = memoryCache != null ? memoryCache.get(key) : null;
        if (bitmap == null && diskDir != null) {
            bitmap = BitmapFactory.decodeFile(diskFile(key).getPath());
            if (bitmap != null && memoryCache != null) {
                memoryCache.put(key, bitmap);
            }
        }
        return bitmap;
    }

    public void put(String key, Bitmap bitmap) {
        if (memoryCache != null) {
            memoryCache.put(key, bitmap);
        }
        if (diskDir != null) {
            try {
                // Overwrites any earlier file for the key; PNG is lossless, so the quality of 100
                // has no effect.
                FileOutputStream out = new FileOutputStream(diskFile(key));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private File diskFile(String key) {
        // Files are named by the key's hashCode: the key "a" gives the file "97".
        return new File(diskDir, String.valueOf(key.hashCode()));
    }

    /**
     * The folder of the cache with this name under context.getCacheDir().
     */
    public static File getDiskCacheDir(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }

    /**
     * Deletes the named cache folder and its files.
     */
    public static void clear(Context context, String name) {
        // Removes the folder itself too; a later DiskCache with this name creates it again.
        CacheUtil.deleteDir(getDiskCacheDir(context, name).getAbsolutePath());
    }

    /**
     * Measures entries by their bitmap's byte count.
     */
    private static class BitmapLruCache extends LruCache<String, Bitmap> {
        BitmapLruCache(int maxBytes) {
            // maxBytes bounds the sum of bitmap byte counts, not the number of entries.
            super(maxBytes);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    }
}
