/*
 * Loads network images through the base ImageLoader and can swap the requested address for a
 * resized variant. obtainRealUrl hands the address to the resolver only while
 * NetImgConstant.mQuality is set; otherwise it returns null. makeImageRequest builds each fetch as
 * a CustomerImageRequest that decodes with SingleVolleyUtil.getConfig() and reports results back
 * to the base class under the given cache key.
 */
package com.jalrarix.common.volley.netImage.loader;

import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrarix.common.volley.netImage.bean.ImgReqBean;
import com.jalrarix.common.volley.netImage.constant.NetImgConstant;
import com.jalrarix.common.volley.netImage.resolver.ImageUrlReslover;
import com.jalrarix.common.volley.req.CustomerImageRequest;
import com.jalrarix.common.volley.util.SingleVolleyUtil;

public class CustomerImageLoader extends ImageLoader {
    /**
     * Consulted only when NetImgConstant.mQuality is true; the two-argument constructor leaves it
     * unset.
     */
    private ImageUrlReslover mImageUrlReslover;
    /**
     * The same cache instance given to the base class, kept here so getCache can return it.
     */
    private ImageCache cache;

    public CustomerImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
        cache = imageCache;
    }

    public CustomerImageLoader(RequestQueue queue, ImageCache imageCache, ImageUrlReslover imageUrlReslover) {
        super(queue, imageCache);
        mImageUrlReslover = imageUrlReslover;
        cache = imageCache;
    }

    @Override
    public ImgReqBean obtainRealUrl(String requestUrl, int width, int height) {
        return resolveUrl(requestUrl, width, height);
    }

    @Override
    public ImgReqBean obtainRealUrl(String requestUrl, int width, int height, int type) {
        return resolveUrl(requestUrl, width, height, type);
    }

    /**
     * Passes type -1; with DefaultImageUrlReslover that reaches the default branch, giving a size
     * suffix plus the network letter.
     */
    private ImgReqBean resolveUrl(String requestUrl, int width, int height) {
        return resolveUrl(requestUrl, width, height, -1);
    }

    private ImgReqBean resolveUrl(String requestUrl, int width, int height, int type) {
        // When the quality flag is off no resolver call is made and the caller gets null instead
        // of a rewritten address.
        return NetImgConstant.mQuality ? mImageUrlReslover.reslove(requestUrl, width, height, type) : null;
    }

    @Override
    protected Request<Bitmap> makeImageRequest(final String requestUrl, int maxWidth, int maxHeight, final String cacheKey) {
        return new CustomerImageRequest(requestUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap result) {
                onGetImageSuccess(cacheKey, requestUrl, result);
            }
        }, maxWidth, maxHeight, SingleVolleyUtil.getConfig(), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onGetImageError(cacheKey, requestUrl, error);
            }
        });
    }

    /**
     * Exposes the cache passed at construction.
     */
    public ImageCache getCache() {
        return cache;
    }
}
