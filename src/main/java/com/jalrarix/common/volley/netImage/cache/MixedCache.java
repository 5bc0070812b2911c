/*
 * Looks up a bitmap in the shared memory cache, falls back to the file cache on a miss, and writes
 * each stored bitmap to both caches.
 */
package com.jalrarix.common.volley.netImage.cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalrarix.common.util.CompatUtils;
import com.jalrarix.common.volley.netImage.loader.ImageLoader;

public class MixedCache implements ImageLoader.ImageCache {
    private Context mContext;

    public MixedCache(Context context) {
        // Holding only the application context keeps a passed-in Activity from being retained.
        mContext = context.getApplicationContext();
    }

    @Override
    public Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        // The memory tier is consulted only when hasHoneycombMR1 is true.
        if (CompatUtils.hasHoneycombMR1()) {
            bitmap = ImageMemoryCache.getInstance().getBitmapFromMemCache(url);
        }

        return bitmap == null ? ImageFileCache.getInstance(mContext).getImage(url) : bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        ImageMemoryCache.getInstance().addBitmapToMemoryCache(url, bitmap);
        ImageFileCache.getInstance(mContext).saveBitmap(bitmap, url);
    }

    public void clear() {
        ImageMemoryCache.getInstance().clearCache();
        ImageFileCache.getInstance(mContext).removeAll();
    }
}
