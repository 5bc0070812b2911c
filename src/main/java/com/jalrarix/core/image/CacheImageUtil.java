/*
 * Binds images fetched through an AsyncImageLoader into ImageViews, ImageViewTouch views and
 * TextViews, using a drawable resource as placeholder and fallback. Several entry points first
 * clear the view, show the placeholder and store the url as the view's tag. They then return at
 * once for an empty url, or when the loader's application has images turned off. Where a load
 * listener compares the view's tag with the delivered url, a view re-bound to another url before
 * its load ends keeps its newer content. Placeholder bitmaps decoded for ImageViewTouch go through
 * a static cache of weak references shared by all calls.
 */
package com.jalrarix.core.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.jalrarix.core.touch.ImageViewTouch;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class CacheImageUtil {
    /**
     * Where setCacheTextImage puts the loaded drawable: background replaces the view background,
     * and the other four are compound-drawable sides.
     */
    public enum TextImagePosition {
        background, left, top, right, bottom
    }
    @SuppressWarnings("unused")
	private static final String TAG = "CacheImageUtil";
    @SuppressWarnings("unused")
	private static final boolean DEBUG = false;
    /**
     * Keyed by the resource id as a decimal string (id 42 gives "42"). The values are weak
     * references, so a bitmap can be collected while its entry stays; getResourceBitMap drops such
     * entries when it finds them.
     */
    private static WeakHashMap<String, WeakReference<Bitmap>> resourceImageCache = new WeakHashMap<String, WeakReference<Bitmap>>();

    /**
     * The placeholder resId is shown centred before the load and whenever the loader reports
     * imageLoading. A loaded bitmap goes through setImage, which stretches it with FIT_XY if the
     * tag still matches. loadType is passed to the loader unchanged.
     */
    public static void setCacheImage(final ImageView imageView, final String url, final int resId, int loadType,
            AsyncImageLoader imageLoader) {
        // Clearing first means a reused view does not keep its previous image while the new one
        // loads.
        recycleImg(imageView);
        imageView.setImageResource(resId);
        imageView.setScaleType(ScaleType.CENTER);
        // setImage compares this tag with the delivered url. Because the tag is set before the
        // early return, a pending load for the previous url is ignored even when the new url is
        // empty.
        imageView.setTag(url);
        if (TextUtils.isEmpty(url))
            return;
        // With images turned off, only the placeholder is shown and no load starts.
        if (imageLoader.getApplication().isEnableImg()) {
            imageLoader.loadDrawable(imageView, url, new ImageViewLoadListener() {
                @Override
                public void imageLoaded(Bitmap loadedImage, String imageUrl) {
                    setImage(imageView, resId, loadedImage, imageUrl);
                }

                // A failed load leaves the placeholder that was set before loading.
                @Override
                public void imageLoadedFailure() {
                }

                @Override
                public void imageLoading() {
                    imageView.setImageResource(resId);
                    imageView.setScaleType(ScaleType.CENTER);
                }

            }, loadType);
        } else {
            imageView.setImageResource(resId);
            imageView.setScaleType(ScaleType.CENTER);
        }
    }
    
    
    //特殊定制的实现功能
    public static void setCacheImageCustom(final ImageView imageView, final String url, final int resId, final int adjustType, final AsyncImageLoader imageLoader,final ScaleType scaleType) {
        recycleImg(imageView);
        imageView.setImageResource(resId);
        imageView.setScaleType(ScaleType.CENTER);
        imageView.setTag(url);
        // Listener for the second load. It replaces the first bitmap through setImage only if the
        // tag still matches, and falls back to the centred placeholder on a null or recycled
        // bitmap.
        final ImageViewLoadListener _secondLoadListener=new ImageViewLoadListener() {
            @Override
            public void imageLoaded(Bitmap loadedImage, String imageUrl) {
                setImage(imageView, resId, loadedImage, imageUrl,scaleType);
            }

            @Override
            public void imageLoadedFailure() {
            }

            @Override
            public void imageLoading() {
                imageView.setImageResource(resId);
                imageView.setScaleType(ScaleType.CENTER);
            }
        };
        if (TextUtils.isEmpty(url))
            return;
        if (imageLoader.getApplication().isEnableImg()) {
            imageLoader.loadDrawable(imageView, url, new ImageViewLoadListener() {
                @Override
                public void imageLoaded(Bitmap loadedImage, String imageUrl) {

                    // The width is read when the bitmap arrives. It is 0 if the view has not been
                    // laid out yet, and then the height is left as it was.
                    int reqWidth = imageView.getWidth();
                    if (loadedImage != null && !loadedImage.isRecycled()) {
                        int bitmapHeight = loadedImage.getHeight();
                        int bitmapWidth = loadedImage.getWidth();

                        if (((String) imageView.getTag()).equals(imageUrl)) {
                            imageView.setScaleType(scaleType);
                            if (reqWidth > 0) {
                                // Keeps the bitmap's aspect ratio at the view's width: a
                                // 720-pixel-wide view and a 360x240 bitmap give 720*240/360 = 480.
                                // Integer division truncates any fraction.
                                int height = reqWidth * bitmapHeight / bitmapWidth;
                                ViewGroup.LayoutParams para = imageView.getLayoutParams();
                                para.height = height;
                                imageView.setLayoutParams(para);
                            }

                            // The second load is started before the first bitmap is shown on the
                            // next step.
                            imageLoader.loadDrawable(imageView, imageUrl, _secondLoadListener, adjustType);

                            ImageUtil.showImage(imageView, loadedImage, 0);
                        }
                    } else {
                        imageView.setImageResource(resId);
                        imageView.setScaleType(ScaleType.CENTER);
                    }
                }

                @Override
                public void imageLoadedFailure() {

                }

                @Override
                public void imageLoading() {
                    imageView.setImageResource(resId);
                    imageView.setScaleType(ScaleType.CENTER);
                }
            }, adjustType);
        } else {
            imageView.setImageResource(resId);
            imageView.setScaleType(ScaleType.CENTER);
        }
    }

    
   
    /**
     * Placeholder and bitmap both use the caller's scaleType. The view's tag is neither set nor
     * compared here, so every non-null, non-recycled bitmap that arrives is shown.
     */
    public static void setCacheImageByScale(final ImageView imageView, final String url, final int resId, int adjustType,
            AsyncImageLoader imageLoader, final ScaleType scaleType) {
        recycleImg(imageView);
        imageView.setImageResource(resId);
        imageView.setScaleType(scaleType);
        if (TextUtils.isEmpty(url))
            return;
        if (imageLoader.getApplication().isEnableImg()) {
            imageLoader.loadDrawable(imageView, url, new ImageViewLoadListener() {
                @Override
                public void imageLoaded(Bitmap loadedImage, String imageUrl) {
                    if (loadedImage != null && !loadedImage.isRecycled()) {
                        imageView.setScaleType(scaleType);
                        ImageUtil.showImage(imageView, loadedImage, 0);
                    } else {
                        imageView.setImageResource(resId);
                        imageView.setScaleType(scaleType);
                    }
                }

                @Override
                public void imageLoadedFailure() {
                }

                @Override
                public void imageLoading() {
                    imageView.setImageResource(resId);
                    imageView.setScaleType(scaleType);
                }

            }, adjustType);
        } else {
            imageView.setImageResource(resId);
            imageView.setScaleType(scaleType);
        }
    }

    /**
     * Same flow as the four-argument setCacheImage, except that a loaded bitmap is shown with the
     * given scaleType instead of FIT_XY. The placeholder stays centred.
     */
    public static void setCacheImage(final ImageView imageView, final String url, final int resId, int adjustType,
            AsyncImageLoader imageLoader, final ScaleType scaleType) {
        recycleImg(imageView);
        imageView.setImageResource(resId);
        imageView.setScaleType(ScaleType.CENTER);
        imageView.setTag(url);
        if (TextUtils.isEmpty(url))
            return;
        if (imageLoader.getApplication().isEnableImg()) {
            imageLoader.loadDrawable(imageView, url, new ImageViewLoadListener() {
                @Override
                public void imageLoaded(Bitmap loadedImage, String imageUrl) {
                    setImage(imageView, resId, loadedImage, imageUrl, scaleType);
                }

                @Override
                public void imageLoadedFailure() {
                }

                @Override
                public void imageLoading() {
                    imageView.setImageResource(resId);
                    imageView.setScaleType(ScaleType.CENTER);
                }

            }, adjustType);
        } else {
            imageView.setImageResource(resId);
            imageView.setScaleType(ScaleType.CENTER);
        }
    }

    /**
     * Reports the outcome through imgLoadedObj instead of using a placeholder, and does not clear
     * the view first. imageLoadedFail covers an empty url, images turned off, a null or recycled
     * bitmap and a loader failure. imageLoadedSuccess follows once the bitmap is shown with
     * FIT_XY.
     */
    public static void setCacheImage(final ImageView imageView, final String url, int adjustType,
            AsyncImageLoader imageLoader, final ImageLoadedCallback imgLoadedObj) {
        imageView.setTag(url);
        if (TextUtils.isEmpty(url)) {
            imgLoadedObj.imageLoadedFail();
            return;
        } else if (imageLoader.getApplication().isEnableImg()) {
            int reqWidth = imageView.getWidth();
            int reqHeight = imageView.getHeight();
            imageLoader.loadDrawable(imageView, url, new ImageViewLoadListener() {
                @Override
                public void imageLoaded(Bitmap loadedImage, String imageUrl) {
                    if (loadedImage != null && !loadedImage.isRecycled()) {
                        // When the tag has moved to another url, the result is dropped and neither
                        // callback runs.
                        if (((String) imageView.getTag()).equals(imageUrl)) {
                            imageView.setScaleType(ScaleType.FIT_XY);
                            ImageUtil.showImage(imageView, loadedImage, 0);

                            imgLoadedObj.imageLoadedSuccess();
                        }
                    } else {
                        imgLoadedObj.imageLoadedFail();
                    }
                }

                @Override
                public void imageLoadedFailure() {
                    imgLoadedObj.imageLoadedFail();
                }

                @Override
                public void imageLoading() {
                }
            }, adjustType);
        } else {
            imgLoadedObj.imageLoadedFail();
            return;
        }
    }

    /**
     * Binds into an ImageViewTouch through setImageBitmapResetBase, taking the placeholder from
     * getResourceBitMap. The tag guard applies only to a usable bitmap; a null or recycled one
     * always brings the placeholder back.
     */
    public static void setTouchImage(final ImageViewTouch imageView, final String url, final Resources resources, final int resId, int adjustType,
            AsyncImageLoader imageLoader) {
        imageView.setTag(url);
        if (TextUtils.isEmpty(url))
            imageView.setImageBitmapResetBase(getResourceBitMap(resources, resId), true);
        else if (imageLoader.getApplication().isEnableImg()) {
            int reqWidth = imageView.getWidth();
            int reqHeight = imageView.getHeight();
            imageLoader.loadDrawable(imageView, url, new ImageViewLoadListener() {
                @Override
                public void imageLoaded(Bitmap loadedImage, String imageUrl) {
                    // 如果图片为空或者已经被回收,使用resources中的图片
                    if (loadedImage != null && !loadedImage.isRecycled()) {
                        if (((String) imageView.getTag()).equals(imageUrl)) {
                            imageView.setImageBitmapResetBase(loadedImage, true);
                        }
                    } else {
                        imageView.setImageBitmapResetBase(getResourceBitMap(resources, resId), true);
                    }
                }

                @Override
                public void imageLoadedFailure() {
                }

                @Override
                public void imageLoading() {
                    imageView.setImageBitmapResetBase(getResourceBitMap(resources, resId), true);
                }
            }, adjustType);
        } else {
            imageView.setImageBitmapResetBase(getResourceBitMap(resources, resId), true);
        }
    }

    /**
     * Returns the cached bitmap for resId while it is still referenced and not recycled; otherwise
     * the resource is decoded again.
     */
    public static Bitmap getResourceBitMap(Resources resources, int resId) {
        Bitmap bitmap = null;
        String key = resId + "";
        if (resourceImageCache.containsKey(key)) {
            // The entry can exist while its weak reference is already cleared, which yields null
            // here.
            bitmap = resourceImageCache.get(key).get();
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            } else {
                // Removing the dead entry lets the decode below run and keeps the map from holding
                // cleared references.
                resourceImageCache.remove(key);// 不存在，删除已经被回收的Key
            }
        }
        // Decoding is retried once after an OutOfMemoryError, with a GC request in between. Null
        // is returned if decodeResource still yields no bitmap.
        boolean retried = false;
        while (bitmap == null) {
            try {
                bitmap = BitmapFactory.decodeResource(resources, resId);
                // Leaves the loop after the first decode that does not throw, so a null result
                // from decodeResource ends it instead of decoding again.
                break;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                if (retried)
                    break;
                retried = true;
                // System.gc only requests a collection before the single retry; it does not
                // guarantee that memory is freed.
                System.gc();
            }
        }
        return bitmap;
    }

    /**
     * Fetches imageUrl through loadDrawableFromUrl and places it on the given side of the text or
     * as its background. For a side position, the other three compound drawables are set to null.
     * An empty url, or a null or recycled bitmap, leaves the view as it was.
     */
    public static void setCacheTextImage(final TextView textView, final TextImagePosition position, String imageUrl, AsyncImageLoader imageLoader) {
        if (TextUtils.isEmpty(imageUrl))
            return;
        // A bitmap already in memory is returned at once; any other arrives through the listener
        // once loaded off the calling thread.
        ImageViewLoadListener listener = new ImageViewLoadListener() {
            @Override
            public void imageLoaded(Bitmap loadImageFromUrl, String loadedUrl) {
                if (loadImageFromUrl != null && !loadImageFromUrl.isRecycled()) {
                    // The bitmap is wrapped in a new drawable on each delivery.
                    Drawable basicDrawable = new BitmapDrawable(loadImageFromUrl);
                    switch (position) {
                    case background:
                        textView.setBackgroundDrawable(basicDrawable);
                        break;
                    case left:
                        // setCompoundDrawablesWithIntrinsicBounds sizes the drawable to the
                        // bitmap's own width and height.
                        textView.setCompoundDrawablesWithIntrinsicBounds(basicDrawable, null, null, null);
                        break;
                    case right:
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, basicDrawable, null);
                        break;
                    case top:
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, basicDrawable, null, null);
                        break;
                    case bottom:
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, basicDrawable);
                        break;
                    }
                }
            }

            @Override
            public void imageLoadedFailure() {
            }

            @Override
            public void imageLoading() {
            }
        };
        Bitmap cached = imageLoader.loadDrawableFromUrl(imageUrl, listener, -1);
        if (cached != null)
            listener.imageLoaded(cached, imageUrl);
    }

    /**
     * Same placeholder and tag flow as setCacheImage, except that the loaded bitmap first passes
     * through imageOperate.operate. The result is shown with FIT_XY only if it is non-null and not
     * recycled; otherwise the placeholder stays.
     */
    public static void setCacheImageWithImageOper(
            final ImageView imageView,
            final String url,
            final ImageOperate imageOperate,
            final Resources resources,
            final int resId,
            int adjustType,
            AsyncImageLoader imageLoader) {
        recycleImg(imageView);
        imageView.setImageResource(resId);
        imageView.setScaleType(ScaleType.CENTER);
        imageView.setTag(url);
        if (TextUtils.isEmpty(url))
            return;
        if (imageLoader.getApplication().isEnableImg()) {
            imageLoader.loadDrawable(imageView, url, new ImageViewLoadListener() {
                @Override
                public void imageLoaded(Bitmap loadedImage, String imageUrl) {
                    if (loadedImage != null && !loadedImage.isRecycled()) {
                        if (((String) imageView.getTag()).equals(imageUrl)) {
                            Bitmap opeBitmap = imageOperate.operate(loadedImage);
                            if (opeBitmap != null && !opeBitmap.isRecycled()) {
                                imageView.setScaleType(ScaleType.FIT_XY);
                                ImageUtil.showImage(imageView, opeBitmap, 0);
                            }
                        }
                    } else {
                        imageView.setImageResource(resId);
                        imageView.setScaleType(ScaleType.CENTER);
                    }
                }

                @Override
                public void imageLoadedFailure() {
                }

                @Override
                public void imageLoading() {
                    imageView.setImageResource(resId);
                    imageView.setScaleType(ScaleType.CENTER);
                }

            }, adjustType);
        } else {
            imageView.setImageResource(resId);
            imageView.setScaleType(ScaleType.CENTER);
        }
    }

    /**
     * Transformation applied to a delivered bitmap before display. A null or recycled return
     * leaves the view showing its placeholder.
     */
    public interface ImageOperate {
        public Bitmap operate(Bitmap bitmap);
    }

    /**
     * No clearing, no placeholder and no check of the image switch, so the load starts even with
     * images turned off. An empty url returns before the tag is set, so the view keeps its
     * previous tag and image.
     */
    public static void setCacheImageWithoutDef(final ImageView imageView, final String url, int adjustType,
            AsyncImageLoader imageLoader) {

        if (TextUtils.isEmpty(url))
            return;
        imageView.setTag(url);
        imageLoader.loadDrawable(imageView, url, new ImageViewLoadListener() {
            @Override
            public void imageLoaded(Bitmap loadedImage, String imageUrl) {
                if (loadedImage != null && !loadedImage.isRecycled()) {
                    if (((String) imageView.getTag()).equals(imageUrl)) {
                        if (loadedImage != null && !loadedImage.isRecycled()) {
                            imageView.setScaleType(ScaleType.FIT_XY);
                            ImageUtil.showImage(imageView, loadedImage, 0);
                        }
                    }
                }
            }

            @Override
            public void imageLoadedFailure() {
            }

            @Override
            public void imageLoading() {
            }

        }, adjustType);
    }

    /**
     * Reads url through loadDrawableByLocalFile without consulting the image switch, so the file
     * is loaded whenever url is non-empty. The result goes through setImage with FIT_XY.
     */
    public static void setCacheImageFromLocalFile(final ImageView imageView, final String url, final int resId, int adjustType,
            AsyncImageLoader imageLoader) {
        recycleImg(imageView);
        imageView.setImageResource(resId);
        imageView.setScaleType(ScaleType.CENTER);
        imageView.setTag(url);
        if (TextUtils.isEmpty(url))
            return;
        imageLoader.loadDrawableByLocalFile(imageView, url, new ImageViewLoadListener() {
            @Override
            public void imageLoaded(Bitmap loadedImage, String imageUrl) {
                setImage(imageView, resId, loadedImage, imageUrl);
            }

            @Override
            public void imageLoadedFailure() {
            }

            @Override
            public void imageLoading() {
                imageView.setImageResource(resId);
                imageView.setScaleType(ScaleType.CENTER);
            }

        }, adjustType);
    }


    /**
     * The placeholder is stretched with FIT_XY before loading and during imageLoading, but centred
     * when images are turned off. A loaded bitmap goes through setImage with FIT_XY.
     */
    public static void setCacheImage(final ImageView imageView, final String url, final int resId, int loadType, AsyncImageLoader imageLoader,int minMemoryMode) {
        recycleImg(imageView);
        imageView.setImageResource(resId);
        imageView.setScaleType(ScaleType.FIT_XY);
        imageView.setTag(url);
        if (TextUtils.isEmpty(url))
            return;
        if (imageLoader.getApplication().isEnableImg()) {
            imageLoader.loadDrawable(imageView, url, new ImageViewLoadListener() {
                @Override
                public void imageLoaded(Bitmap loadedImage, String imageUrl) {
                    setImage(imageView, resId, loadedImage, imageUrl);
                }

                @Override
                public void imageLoadedFailure() {
                }

                @Override
                public void imageLoading() {
                    imageView.setImageResource(resId);
                    imageView.setScaleType(ScaleType.FIT_XY);
                }

            }, loadType);
        } else {
            imageView.setImageResource(resId);
            imageView.setScaleType(ScaleType.CENTER);
        }
    }
    
    /**
     * Default overload that shows a matching bitmap with FIT_XY.
     */
    private static void setImage(ImageView imageView, int resId, Bitmap loadedImage, String imageUrl) {
        setImage(imageView, resId, loadedImage, imageUrl,ScaleType.FIT_XY);
    }

    /**
     * A null or recycled bitmap resets the view to the centred placeholder whatever the tag. A
     * usable bitmap is shown only when tag and url are both non-empty and equal: tag "a.jpg" with
     * delivered "b.jpg" is ignored.
     */
    private static void setImage(ImageView imageView, int resId, Bitmap loadedImage, String imageUrl,ScaleType scaleType) {
        if (loadedImage != null && !loadedImage.isRecycled()) {
            String imageTag = (String) imageView.getTag();
            if (!TextUtils.isEmpty(imageTag) && !TextUtils.isEmpty(imageUrl) && imageTag.equals(imageUrl)) {
                imageView.setScaleType(scaleType);
                ImageUtil.showImage(imageView, loadedImage, 0);
            }
        } else {
            // The view is cleared before the placeholder is set.
            recycleImg(imageView);
            imageView.setImageResource(resId);
            imageView.setScaleType(ScaleType.CENTER);
        }
    }

    /**
     * A null view is ignored. Setting the drawable to null detaches the current image from the
     * view.
     */
    private static void recycleImg(ImageView iv) {
        if (iv != null) {
            iv.setImageDrawable(null);
            if (iv.getDrawable() != null) {
                ((BitmapDrawable) iv.getDrawable()).getBitmap().recycle();
            }
        }
    }
}
