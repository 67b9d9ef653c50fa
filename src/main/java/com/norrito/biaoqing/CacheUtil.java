package com.norrito.biaoqing;

import android.graphics.Bitmap;
import android.os.Environment;

import com.norrito.biaoqing.share.AppUtils;

import java.io.File;

/**
 * The app's folders on external storage: one folder of GIFs per downloaded expression, named by
 * the expression, and a cache folder for exported images.
 */
public class CacheUtil {

    /**
     * Every path below sits under this folder on external storage, so it is only usable while that
     * storage is mounted.
     */
    private static String getBasePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "biaoqing";
    }

    public static String getExpressionPath() {
        return getBasePath() + File.separator + "expression";
    }

    public static String getCachePath() {
        return getBasePath() + File.separator + "cache";
    }

    /**
     * Creates the expression's folder; null without external storage.
     */
    public static File getExpressionDir(String name) {
        // Without mounted external storage there is nowhere to write, so callers get null instead
        // of an unusable folder.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = new File(getExpressionPath(), name);
        dir.mkdirs();
        // mkdirs returns false when the folder already exists, so success is judged by isDirectory
        // instead.
        return dir.isDirectory() ? dir : null;
    }

    public static boolean isDownloaded(String name) {
        return new File(getExpressionPath(), name).exists();
    }

    /**
     * Children go first because File.delete only removes an empty folder; a plain file lists no
     * children and is deleted directly.
     */
    public static void deleteDir(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteDir(f.getAbsolutePath());
            }
        }
        dir.delete();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /**
     * Saves the bitmap as a PNG in the cache folder; returns its path, or "" on failure.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = new File(getCachePath());
        dir.mkdirs();
        String path = new File(dir, System.currentTimeMillis() + ".png").getAbsolutePath();
        return AppUtils.saveBitmap(bitmap, path) ? path : "";
    }

    /**
     * Empties the cache folder; the expressions stay.
     */
    public static void clear() {
        // listFiles gives null when the cache folder does not exist yet, which leaves nothing to
        // clear.
        File[] files = new File(getCachePath()).listFiles();
        if (files != null) {
            for (File f : files) {
                deleteDir(f.getAbsolutePath());
            }
        }
    }
}
