package com.jalrarix.core.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.util.store.DiskCache;
import com.jalrarix.core.util.store.IOUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

public class AsyncImageLoader {
    /**
     * getOptions disables disk caching and forces RGB_565 only for values above
     * IMAGE_SCALE_TYPE_LOW (8). computeSampleSize uses LOW, MIDDLE and HIGH to cap the sample size
     * when the caller gives no target size.
     */
    public static final int IMAGE_SCALE_TYPE_NONE = -1;
    public static final int IMAGE_SCALE_TYPE_LOW = 8;
    public static final int IMAGE_SCALE_TYPE_MIDDLE = 4;
    public static final int IMAGE_SCALE_TYPE_HIGH = 1;
    private static final String TAG = "AsyncImageLoader";
    /**
     * Per-instance and public; the constructor raises it to the screen width when the screen is
     * wider, so a 1080-pixel-wide screen gives 1080.
     */
    public int IMAGE_MAX_SIZE = 480;
    /**
     * Caps returned by computeSampleSize: 4 for LOW, 2 for MIDDLE and 1 for HIGH.
     */
    private final int IMAGE_MAX_SCALE = 4;
    private final int IMAGE_MIDDLE_SCALE = 2;
    private final int IMAGE_HIGH_SCALE = 1;
    /**
     * Keys are held weakly by the WeakHashMap, and the values are wrapped in WeakReference, so an
     * entry can disappear once nothing else holds the URL string or the bitmap. Only
     * getCachedBitMap and putCacheBitmap touch it.
     */
    private WeakHashMap<String, WeakReference<Bitmap>> imageCache;
    private BaseApplication application;
    private DiskCache mDiskCache;
    private Context context;

    public AsyncImageLoader(Context context) {
        imageCache = new WeakHashMap<String, WeakReference<Bitmap>>();
        // Both casts must hold: the context has to be an Activity and its application a
        // BaseApplication, or this throws ClassCastException.
        application = (BaseApplication) ((Activity) context).getApplication();
        mDiskCache = application.getDiskCache();
        this.context = context;

        if (ScreenUtils.getScreenWidth() > IMAGE_MAX_SIZE) {
            IMAGE_MAX_SIZE = ScreenUtils.getScreenWidth();
        }
    }

    public BaseApplication getApplication() {
        return application;
    }

    /**
     * mDiskCache was read from the application in the constructor, so replacing the application
     * here leaves the disk cache from the earlier one in place.
     */
    public void setApplication(BaseApplication application) {
        this.application = application;
    }

    public void loadDrawableByLocalFile(final ImageView imageView, final String localFile, ImageViewLoadListener imageCallback, int imageScaleType) {
        if (imageView == null) {
            return;
        }
        // A null or empty path returns without calling the listener at all. The listener itself
        // must be non-null, because every callback dereferences it.
        if (localFile == null || localFile.equals("")) {
            return;
        }

        final String url = localFile;
        imageView.setTag(localFile);
        // A view that has not been laid out reports 0; 0 or less becomes -1 for each side before
        // it is passed to ImageSize.
        final int width = imageView.getWidth() <= 0 ? -1 : imageView.getWidth();
        final int height = imageView.getHeight() <= 0 ? -1 : imageView.getHeight();

        {
            final ImageViewLoadListener mloadListener = imageCallback;

            DisplayImageOptions options = getOptions(imageScaleType);

            ImageLoader.getInstance().loadImage("file://" + url, new ImageSize(width, height), options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    mloadListener.imageLoading();
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    mloadListener.imageLoadedFailure();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    mloadListener.imageLoaded(loadedImage, localFile);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }
    }

    public void loadDrawable(final ImageView imageView, final String url, ImageViewLoadListener imageCallback, int imageScaleType) {
        if (imageView == null) {
            return;
        }
        if (url == null || url.equals("")) {
            return;
        }
        new ImageViewAware(imageView).getId();
        // Unlike loadDrawableByLocalFile, the raw size is passed through, so a view that has not
        // been measured gives an ImageSize of 0 by 0. The view is not tagged here.
        final int width = imageView.getWidth();
        final int height = imageView.getHeight();
        DisplayImageOptions options = getOptions(imageScaleType);

        final ImageViewLoadListener mLoadListener = imageCallback;
        ImageLoader.getInstance().loadImage(url, new ImageSize(width, height), options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                mLoadListener.imageLoading();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                mLoadListener.imageLoadedFailure();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The listener gets the URI as the library reports it, not the url argument.
                mLoadListener.imageLoaded(loadedImage, imageUri);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    public Bitmap loadDrawableFromUrl(final String url, final ImageViewLoadListener imageCallback, int imageScaleType) {
        DisplayImageOptions options = getOptions(imageScaleType);

        // Any non-recycled bitmap cached in memory for this URI is returned at once, whatever size
        // it was decoded at. On that path the listener is never called.
        List<Bitmap> bitmaps = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache());
        if (bitmaps != null) {
            for (Bitmap b : bitmaps) {
                if (b != null && !b.isRecycled()) {
                    return b;
                }
            }
        }

        final ImageViewLoadListener mLoadListener = imageCallback;
        // A null target size leaves sizing to the library. The bitmap arrives later through the
        // listener, and this call returns null.
        ImageLoader.getInstance().loadImage(url, null, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                mLoadListener.imageLoading();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                mLoadListener.imageLoadedFailure();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mLoadListener.imageLoaded(loadedImage, imageUri);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
        return null;
    }

    /**
     * 根据本地文件路径加载图片
     */
    public Bitmap loadDrawableFromLocalFile(final String localFile, final ImageViewLoadListener imageCallback, int imageScaleType) {
        DisplayImageOptions options = getOptions(imageScaleType);
        final ImageViewLoadListener mLoadListener = imageCallback;
        ImageLoader.getInstance().loadImage("file://" + localFile, null, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                mLoadListener.imageLoading();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                mLoadListener.imageLoadedFailure();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mLoadListener.imageLoaded(loadedImage, imageUri);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
        return null;
    }

    /**
     * 根据本地文件路径加载图片
     */
    public Bitmap getBitmapFromLocalFile(final String localFile, int imageScaleType) {
        DisplayImageOptions options = getOptions(imageScaleType);
        // Blocks the calling thread until the library finishes decoding, with no size hint.
        return ImageLoader.getInstance().loadImageSync("file://" + localFile, null, options);
    }

    /**
     * 直接从缓存或者网络上加载图片，不经过ImageViewLoadListener
     *
     * @param url
     * @param width
     * @param height
     * @param imageScaleType
     * @return
     */
    public Bitmap loadImageFromUrl(String url, int width, int height, int imageScaleType) {
        DisplayImageOptions options = getOptions(imageScaleType);
        // Blocks the calling thread. Width and height go straight into ImageSize without the -1
        // substitution used by loadDrawableByLocalFile.
        return ImageLoader.getInstance().loadImageSync(url, new ImageSize(width, height), options);
    }

    private static DisplayImageOptions getOptions(int scaleType) {
        // By default, bitmaps are cached in memory and on disk and decoded with power-of-two
        // subsampling. The checks below only turn features off or lower the bitmap config.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
        if (scaleType > IMAGE_SCALE_TYPE_LOW) {
            builder.cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565);
        }
        // Runs after the scale-type check, so on a low-memory device memory caching is off and
        // RGB_565 is used whatever scale type was passed.
        if (isLowMemory()) {
            // A mode already set to 2 is kept; any other value becomes 1.
            if (MinImageDecoder.getMinMemoryMode() != 2) {
                MinImageDecoder.setMinMemoryMode(1);
            }

            builder.cacheInMemory(false).bitmapConfig(Bitmap.Config.RGB_565);
        }

        return builder.build();
    }

    /**
     * This measures the maximum the heap may grow to, not the heap currently allocated. Below 16
     * MB, the device counts as low on memory.
     */
    public static boolean isLowMemory() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        // Integer division truncates. A limit of 16,777,216 bytes gives 16 and is not low, while
        // 16,777,215 bytes gives 15 and is low.
        return maxMemory / 1024 / 1024 < 16;
    }

    public void clearCacheImage() {
        // Clears only the library's caches; imageCache keeps its entries.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    public Bitmap getBitMapFromStream(BitMapInputStream bitmapInputStream, int imageWidth, int imageHeight, int imageScaleType) throws IOException {
        Bitmap bitmap = null;
        InputStream in = null;
        // The stream is closed in finally whatever happens. An IOException from opening or reading
        // it propagates after the close. An OutOfMemoryError is caught, so the method returns null
        // in that case.
        try {
            in = bitmapInputStream.getInputStream();
            byte[] data = IOUtil.toByteArray(in);
            if (data != null) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The first decode only fills outWidth and outHeight. The real decode then reuses
                // the same bytes with the computed inSampleSize.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                // When both sides are 0 or less, -1 marks "no target" for both limits. For
                // example, 200 by 300 gives a shortest side of 200 and 60,000 pixels.
                int minSideLength = (imageWidth <= 0 && imageHeight <= 0 ? -1 : Math.min(imageWidth, imageHeight));
                int maxNumOfPixels = (imageWidth <= 0 && imageHeight <= 0 ? -1 : imageWidth * imageHeight);
                int inSampleSize = computeSampleSize(opts, minSideLength, maxNumOfPixels, imageScaleType);

                CorePreferences.DEBUG("[AsyncImageLoader.inSampleSize]" + inSampleSize);

                opts.inSampleSize = inSampleSize;
                opts.inJustDecodeBounds = false;
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }

    public int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels, int imageScaleType) {
        // Sizes up to 8 are rounded up to a power of two, so 3 becomes 4. Larger sizes are rounded
        // up to a multiple of 8, so 10 becomes (10+7)/8*8 = 16.
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

		/*
         * TODO: 是否还需要进行压缩？
		 */
        if (minSideLength == -1 && maxNumOfPixels == -1) {
            // The caps apply only when the caller gave no target size. For example, a rounded size
            // of 8 with LOW returns 4. IMAGE_SCALE_TYPE_NONE and any other value get no cap.
            if (imageScaleType == AsyncImageLoader.IMAGE_SCALE_TYPE_LOW) {
                if ((options.outWidth > options.outHeight)) {
                    if (roundedSize > IMAGE_MAX_SCALE) return IMAGE_MAX_SCALE;
                } else {
                    if (roundedSize > IMAGE_MAX_SCALE) return IMAGE_MAX_SCALE;
                }
            } else if (imageScaleType == AsyncImageLoader.IMAGE_SCALE_TYPE_MIDDLE) {
                if (roundedSize > IMAGE_MIDDLE_SCALE) return IMAGE_MIDDLE_SCALE;
            } else if (imageScaleType == AsyncImageLoader.IMAGE_SCALE_TYPE_HIGH) {
                if (roundedSize > IMAGE_HIGH_SCALE) return IMAGE_HIGH_SCALE;
            }
        }
        return roundedSize;
    }

    private int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        // lowerBound is ceil(sqrt(w*h/maxPixels)), the smallest factor that fits the pixel budget.
        // upperBound is the smaller of floor(w/minSide) and floor(h/minSide). For a 2000 by 1500
        // image with the defaults, lowerBound is ceil(2.795) = 3 and upperBound is min(4, 3) = 3,
        // so this returns 3 and computeSampleSize rounds it to 4.
        double w = options.outWidth;
        double h = options.outHeight;

        // unspecified limits fall back to defaults
        if (maxNumOfPixels == -1) {
            maxNumOfPixels = 384000;
        }
        if (minSideLength == -1) {
            minSideLength = 480;
        }

        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math
                .ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(
                Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        // When the two bounds conflict, the pixel budget wins. For 600 by 400, upperBound is 0 and
        // lowerBound is 1, so this returns 1.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    public Bitmap getCachedBitMap(String imageUrl) {
        Bitmap bitmap = null;
        // Returns null when the URL is absent, when its bitmap has been collected, or when it has
        // been recycled. The last two cases also drop the stale entry.
        if (imageCache.containsKey(imageUrl)) {
            bitmap = imageCache.get(imageUrl).get();
            if (bitmap == null || bitmap.isRecycled()) {
                imageCache.remove(imageUrl);
                bitmap = null;
            }
        }
        return bitmap;
    }

    public void putCacheBitmap(String imageUrl, Bitmap bitmap) {
        // Replaces any earlier entry for the same URL; the map holds the bitmap only weakly.
        imageCache.put(imageUrl, new WeakReference<Bitmap>(bitmap));
    }

    public void invalidate(String imageUrl) {
    }

    /**
     * Supplies the stream only when getBitMapFromStream asks for it. That method closes the stream
     * when it is done.
     */
    public interface BitMapInputStream {
        InputStream getInputStream() throws IOException;
    }
}
