/*
 * Keeps one Volley RequestQueue and one CustomerImageLoader in static fields for the whole
 * process. The first getInstance call runs the constructor. It stores the application context,
 * creates the queue and wraps it in a loader backed by MixedCache and DefaultImageUrlReslover.
 * Later calls return that same instance and ignore their context argument.
 */
package com.jalrarix.common.volley.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jalrarix.common.volley.netImage.cache.MixedCache;
import com.jalrarix.common.volley.netImage.loader.CustomerImageLoader;
import com.jalrarix.common.volley.netImage.loader.ImageLoader;
import com.jalrarix.common.volley.netImage.resolver.DefaultImageUrlReslover;

public class SingleVolleyUtil {
    private static SingleVolleyUtil mInstance;
    private static RequestQueue mRequestQueue;
    private static ImageLoader mImageLoader;

    private static Context mCtx;

    private SingleVolleyUtil(Context context) {
        // Has to be set before getRequestQueue runs, because that method builds the queue from
        // mCtx.
        mCtx = context.getApplicationContext();
        mRequestQueue = getRequestQueue();
        mImageLoader = new CustomerImageLoader(mRequestQueue, new MixedCache(context), new DefaultImageUrlReslover(context));
    }

    public static SingleVolleyUtil getInstance(Context context) {
        // The null check runs outside the synchronized initVolley, so only the creation itself is
        // synchronized.
        if (mInstance == null) {
            initVolley(context);
        }
        return mInstance;
    }

    private static synchronized void initVolley(Context context) {
        mInstance = new SingleVolleyUtil(context);
    }

    public RequestQueue getRequestQueue() {
        // Created once on first use, from the application context.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mCtx.getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public static Bitmap.Config getConfig() {
        // RGB_565 uses two bytes per pixel and has no alpha channel; CustomerImageLoader decodes
        // every image with it.
        return Bitmap.Config.RGB_565;
    }


    public void cancelAll(String tag) {
        // Does nothing if the queue was never created.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public void cancelAll(final RequestQueue.RequestFilter cancel) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(cancel);
        }
    }


    public ImageLoader getImageLoader() {
        // The loader is the one built in the constructor, so getInstance must have run first.
        return mImageLoader;
    }
}
