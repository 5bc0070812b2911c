/*
 * Keeps decoded bitmaps in a shared two-tier memory cache: a size-bounded LruCache holds strong
 * references, and entryRemoved hands each bitmap it drops to an access-ordered map of soft
 * references that the garbage collector may clear. getBitmapFromCache looks in the strong tier
 * first, then in the soft tier, and moves a soft hit back into the strong tier. Callers share one
 * instance through getInstance, and each tier is locked on its own object while it is read or
 * changed.
 */
package com.jalrarix.common.volley.netImage.cache;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImageMemoryCache {
    private static final int SOFT_CACHE_SIZE = 50;
    /**
     * Heap limit in KB; with a 64 MB heap this is 65536, which gives a strong-tier budget of 8192
     * KB.
     */
    private final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    private final int cacheSize = maxMemory / 8;
    private LruCache<String, Bitmap> mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
        @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
        	int bitmapSize = 0;
            if (bitmap != null) {
                // Entries are weighed in KB to match cacheSize, so a 100x100 ARGB_8888 bitmap of
                // 40000 bytes counts as 39.
                bitmapSize = bitmap.getByteCount() / 1024;
            }
            return bitmapSize;
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            if (oldValue != null) {
                // Keep the removed bitmap in mSoftCache.
                synchronized (mSoftCache) {
                    mSoftCache.put(key, new SoftReference<Bitmap>(oldValue));
                }
            }
        }
    };
    /**
     * 软引用缓存区:存放从LruCache中移除的图片
     */
    private static LinkedHashMap<String, SoftReference<Bitmap>> mSoftCache;

    /**
     * 此处使用符合缓存机制,由硬引用缓存和软引用缓存构成，硬引用缓存类似于LruCache，一级缓存；而软引用缓存作为二级缓存
     */
    public ImageMemoryCache() {
        // The third argument true orders entries by access, so each get refreshes an entry and the
        // eldest is the least recently used one.
        mSoftCache = new LinkedHashMap<String, SoftReference<Bitmap>>(SOFT_CACHE_SIZE, 0.75f, true) {
            private static final long serialVersionUID = 6040103833179403725L;

            @Override
            protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
                // Inserting the 51st entry drops the least recently used one, so the soft tier
                // never holds more than 50 entries.
                if (size() > SOFT_CACHE_SIZE) {
                    return true;
                }
                return false;
            }

        };
    }

    private static ImageMemoryCache sInstance;

    /**
     * Creates the shared instance on first use; because the method is synchronized, concurrent
     * first calls build only one instance.
     */
    public static synchronized ImageMemoryCache getInstance() {
        if (sInstance == null) {
            sInstance = new ImageMemoryCache();
        }
        return sInstance;
    }

    /**
     * 从缓存中获取图片
     */
    public Bitmap getBitmapFromCache(String key) {
        Bitmap bitmapInHard = null;
        Bitmap bitmapInSoft = null;
        synchronized (mMemoryCache) {
            bitmapInHard = mMemoryCache.get(key);
            if (bitmapInHard != null) {
                // 如果找到的话，把元素移到linkedhashmap的最前面，从而保证在LRU算法中是最后被删除
                mMemoryCache.remove(key);
                mMemoryCache.put(key, bitmapInHard);
                return bitmapInHard;
            }
        }
        synchronized (mSoftCache) {
            // 如果硬引用缓存中找不到，到软引用缓存中找
            SoftReference<Bitmap> bitmapReference = mSoftCache.get(key);
            if (bitmapReference != null) {
                bitmapInSoft = bitmapReference.get();
                if (bitmapInSoft != null) {
                    // The entry is dropped from the soft tier as it moves back to the hard tier, so
                    // each key lives in only one tier.
                    mSoftCache.remove(key);
                } else {
                    // The bitmap has already been collected, so the stale reference is discarded.
                    mSoftCache.remove(key);
                }
            }
        }
        if (bitmapInSoft != null) {
            // 将图片移回硬缓存
            mMemoryCache.put(key, bitmapInSoft);
            return bitmapInSoft;
        }
        return null;
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        synchronized (mSoftCache) {
            mSoftCache.clear();
        }
    }

    /**
     * 往缓存中添加图片
     *
     * @param url
     * @param bitmap
     */
    public void addBitmapToMemoryCache(String url, Bitmap bitmap) {
        // A null bitmap is never stored, and an existing entry for url is kept rather than
        // replaced.
        if (bitmap != null && getBitmapFromMemCache(url) == null) {
            synchronized (mMemoryCache) {
                mMemoryCache.put(url, bitmap);
            }
        }
    }

    /**
     * 从内存缓存中获取一个Bitmap。
     */
    public Bitmap getBitmapFromMemCache(String url) {
        Bitmap bitmap = mMemoryCache.get(url);
        return bitmap;
    }
}
