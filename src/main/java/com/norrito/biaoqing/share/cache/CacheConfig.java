package com.norrito.biaoqing.share.cache;

/**
 * Settings for a DiskCache: its folder name under the cache dir, the memory cache size in bytes
 * and which of the two caches are used.
 */
public class CacheConfig {
    /**
     * The folder name is fixed; the other settings may be changed before a DiskCache is built from
     * them.
     */
    public final String name;
    public int memoryCacheSize;
    public boolean diskCacheEnabled;
    public boolean memoryCacheEnabled;

    public CacheConfig(String name) {
        this.name = name;
    }
}
