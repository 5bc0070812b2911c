/*
 * Loads bitmaps for image views and callbacks from a weak-reference memory cache, a DiskCache,
 * local files or a network stream fetched through the application's API, downsampling each decode.
 * View requests go onto a stack and are sent one at a time to a background HandlerThread through
 * ImageLoaderHandler. Each decoded result comes back as MSG_REPLY to a handler on the constructing
 * thread. That handler passes the bitmap to the request's own handler only if the view's tag still
 * equals the request's url, then sends the next request or stops the thread. Pending and in-flight
 * request state is guarded by this object's lock, and the memory cache by its own monitor.
 */
package com.jalrarix.core.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.jalrarix.core.application.BaseApplication;
import com.jalrarix.core.constant.CorePreferences;
import com.jalrarix.core.util.FileUtil;
import com.jalrarix.core.util.store.DiskCache;
import com.jalrarix.core.util.store.IOUtil;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Stack;
import java.util.WeakHashMap;

public class AsyncImageLoaderOld {

	/**
	 * Public and mutable; it starts at 480, the constructor raises it to the screen width when the
	 * screen is wider, and the deprecated decode path uses it as the minimum side length.
	 */
	public int IMAGE_MAX_SIZE = 480;
	private final int IMAGE_MAX_SCALE = 4;// 缩小4倍加载图片
	private final int IMAGE_MIDDLE_SCALE = 2;
	private final int IMAGE_HIGH_SCALE = 1;
	/**
	 * computeSampleSize checks these values only when no target size is given: LOW caps the sample
	 * size at 4, MIDDLE at 2 and HIGH at 1, while NONE leaves it uncapped.
	 */
	public static final int IMAGE_SCALE_TYPE_NONE = -1;// 不设置缩小倍数
	public static final int IMAGE_SCALE_TYPE_LOW = 8;
	public static final int IMAGE_SCALE_TYPE_MIDDLE = 4;
	public static final int IMAGE_SCALE_TYPE_HIGH = 1;

	/**
	 * Both the String key and the Bitmap value are held weakly, so an entry can vanish or yield
	 * null at any time; every lookup checks for a null or recycled bitmap and drops stale entries.
	 * Guarded by synchronizing on the map itself.
	 */
	private WeakHashMap<String, WeakReference<Bitmap>> imageCache;
	/**
	 * Pending requests, served last-in first-out so the most recently requested view loads first;
	 * changed only under this object's lock.
	 */
	private Stack<ImageRef> mImageQueue = new Stack<ImageRef>();
	/**
	 * Holds the request currently sent to the loader thread; sendRequest dispatches only when
	 * idle, so it holds at most one entry and its head is the request the next MSG_REPLY answers.
	 */
	private Queue<ImageRef> mRequestQueue = new LinkedList<ImageRef>();

	private final static int MSG_REQUEST = 1;
	private final static int MSG_REPLY = 2;
	private final static int MSG_STOP = 3;

	/**
	 * True when no request is in flight; sendRequest clears it on dispatch and the reply handler
	 * sets it back.
	 */
	private boolean mImageLoaderIdle = true;

	/**
	 * Null when no loader thread is running; sendRequest creates one on demand, and the reply
	 * handler stops and nulls it once the stack is empty.
	 */
	private Handler mImageLoaderHandler;
	private Handler mImageManagerHandler;
	private DiskCache mDiskCache;
	private BaseApplication application;
	private Context context;

	/**
	 * The no-argument Handler binds to the calling thread's Looper, so construct this on a Looper
	 * thread such as the main thread; the context must be an Activity whose application is a
	 * BaseApplication, or the casts throw.
	 */
	public AsyncImageLoaderOld(Context context) {
		mImageManagerHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Same lock as queueImage, so the stack, the in-flight queue and the idle flag
				// change together.
				synchronized (AsyncImageLoaderOld.this) {
				if (msg != null) {
					switch (msg.what) {
					case MSG_REPLY: {
						if (!mRequestQueue.isEmpty()) {
							// Only one request is in flight, so the head of the queue is the one
							// this reply answers.
							ImageRef imageRef = mRequestQueue.remove();
							// 图片加载完成之后判断是否还会用来显示这个图片
							if (imageRef != null
									&& imageRef.imageView != null
									&& imageRef.imageView.getTag() != null) {
								if (imageRef.url != null
										&& msg.obj instanceof Bitmap
										&& msg.obj != null) {
									Bitmap mBitmap = (Bitmap) msg.obj;
									// 处理这个控件已经被下一个地址使用问题
									if (imageRef.url
											.equals(imageRef.imageView.getTag())) {
										// Code 0 tells the request's handler, on the thread that
										// created it, that the bitmap loaded.
										Message message = imageRef.handler
												.obtainMessage(0, mBitmap);
										imageRef.handler.sendMessage(message);
									}
								}
							}
						}
						break;
					}
					}
				}
				// Marks the loader free; sendRequest then pops the next pending request if there
				// is one, which clears the flag again.
				mImageLoaderIdle = true;
				if (mImageLoaderHandler != null) {
					sendRequest();
				}
				// With nothing pending, the loader thread is stopped and sendRequest starts a new one.
				if (mImageLoaderIdle && mImageLoaderHandler != null) {
					// The stop message queues behind anything already sent to the loader, and the
					// handler is nulled under the lock, so a later queueImage starts a fresh
					// thread instead of posting to a quitting one.
					mImageLoaderHandler.sendEmptyMessage(MSG_STOP);
					mImageLoaderHandler = null;
				}
				}
			}

		};
		imageCache = new WeakHashMap<String, WeakReference<Bitmap>>();
		application = (BaseApplication) ((Activity) context).getApplication();
		mDiskCache = application.getDiskCache();
		this.context=context;
		// Example: on a 1080-pixel-wide screen IMAGE_MAX_SIZE becomes 1080; on a 320-pixel one it
		// stays 480.
		if (application.getMetrics()!=null &&application.getMetrics().widthPixels>IMAGE_MAX_SIZE)
		{
			IMAGE_MAX_SIZE=application.getMetrics().widthPixels;
		}
	}

	public BaseApplication getApplication() {
		return application;
	}

	public void setApplication(BaseApplication application) {
		this.application = application;
	}

	/**
	 * Decodes a local file on the loader thread and reports through imageCallback; it must be
	 * called on a Looper thread because the result handler binds to it. A null view or an empty or
	 * null path returns without any callback.
	 */
	public void loadDrawableByLocalFile(final ImageView imageView,
			final String localFile, final ImageViewLoadListener imageCallback,final int scaleType) {
		if (imageView == null || localFile == null || localFile.equals("")) {
			return;
		}
		// The tag marks the view's current source; the reply handler drops the result if by then
		// the tag has changed to another path.
		imageView.setTag(localFile);
		int w=imageView.getWidth();
		int h=imageView.getHeight();
		if (w<=0)
		{
			// A zero or negative size means the view is not laid out yet; when both sides are -1,
			// getBitMapFromStream treats the target size as unknown.
			w=-1;
		}
		if (h<=0)
		{
			h=-1;
		}
		// 在主线中得到图片并赋值给imageView
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				// Message codes used throughout: 0 means loaded with the bitmap in obj, 1 means
				// loading, and any other code means failure.
				if (message.what == 0) {
					imageCallback.imageLoaded((Bitmap) message.obj, localFile);
				} else if (message.what == 1) {
					imageCallback.imageLoading();
				} else {
					imageCallback.imageLoadedFailure();
				}
			}
		};

		// 从内存中
		synchronized (imageCache) {
		// A live cached bitmap is delivered as loaded without touching the loader thread; a
		// cleared or recycled one is removed and the request goes ahead.
		if (imageCache.containsKey(localFile)) {
			WeakReference<Bitmap> softReference = imageCache.get(localFile);
			Bitmap bitmap = softReference.get();
			if (bitmap != null && !bitmap.isRecycled()) {
				Message message = handler.obtainMessage(0, bitmap);
				handler.sendMessage(message);
				return;
			} else {
				imageCache.remove(localFile);
			}
		}
		}

		Message message = handler.obtainMessage(1, null);
		handler.sendMessage(message);
		// fromNet false makes the loader open the path with a FileInputStream.
		queueImage(new ImageRef(imageView, localFile,scaleType, w, h, handler, false));
	}
	/**
	 * Drops any pending request for the same view before pushing the new one, so a reused view
	 * loads only its latest source; a request already in flight for that view is not cancelled,
	 * but the tag check filters its result.
	 */
	public synchronized void queueImage(ImageRef imageRef) {
		try{
			Iterator<ImageRef> iterator = mImageQueue.iterator();
			while (iterator.hasNext()) {
				ImageRef t = iterator.next();
				// Identity comparison: the same ImageView object, not an equal one.
				if (t.imageView == imageRef.imageView) {
					iterator.remove();
				}
			}
		}catch(Exception e){
			CorePreferences.ERROR(e);
		}
		mImageQueue.push(imageRef);
		sendRequest();
	}

	/**
	 * Callers hold this object's lock: queueImage is synchronized and the reply handler
	 * synchronizes on this.
	 */
	private void sendRequest() {
		// The loader thread and its handler are created when none is running.
		if (mImageLoaderHandler == null) {
			HandlerThread imageLoader = new HandlerThread("image_loader");
			imageLoader.start();
			mImageLoaderHandler = new ImageLoaderHandler(imageLoader
					.getLooper());
		}
		// Dispatches only when idle, which keeps at most one request on the loader thread at a
		// time.
		if (mImageLoaderIdle && (mImageQueue.size() > 0)) {
			ImageRef imageRef = mImageQueue.pop();
			Message message = mImageLoaderHandler.obtainMessage(MSG_REQUEST,
					imageRef);
			mImageLoaderHandler.sendMessage(message);
			mImageLoaderIdle = false;
			// Recorded so the reply handler can find the request and its view when the bitmap
			// comes back.
			mRequestQueue.add(imageRef);
		}
	}

	/**
	 * Like loadDrawableByLocalFile but for a url: the result handler is created on the calling
	 * thread, while tagging, reading the size, the memory lookup and queueing run on a new thread.
	 */
	public void loadDrawable(final ImageView imageView,
			final String imageUrl, final ImageViewLoadListener imageCallback,
			final int scaleType) {
		if (imageView == null || imageUrl == null || imageUrl.equals("")) {
			return;
		} 
		// 在主线中得到图片并赋值给imageView
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				if (message.what == 0) {
					imageCallback.imageLoaded((Bitmap) message.obj,
							imageUrl);
				} else if (message.what == 1) {
					imageCallback.imageLoading();
				} else {
					imageCallback.imageLoadedFailure();
				}
			}
		};

		new Thread() {
			@Override
			public void run() {
				imageView.setTag(imageUrl);
				int w=imageView.getWidth();
				int h=imageView.getHeight();
				if (w<=0)
				{
					w=-1;
				}
				if (h<=0)
				{
					h=-1;
				}
				// 从内存中
				synchronized (imageCache) {
				if (imageCache.containsKey(imageUrl)) {
					WeakReference<Bitmap> softReference = imageCache
							.get(imageUrl);
					Bitmap bitmap = softReference.get();
					if (bitmap != null && !bitmap.isRecycled()) {
						Message message = handler.obtainMessage(0, bitmap);
						handler.sendMessage(message);
						return;
					} else {
						imageCache.remove(imageUrl);
					}
				}
				}

				
				Message message = handler.obtainMessage(1, null);
				handler.sendMessage(message);
				// fromNet true makes the loader try mDiskCache first and download through
				// loadImageFromUrl only on a miss.
				queueImage(new ImageRef(imageView, imageUrl, scaleType, w, h,
						handler, true));

			}
		}.start();
	}
	/**
	 * Returns the bitmap directly on a memory or disk cache hit. Otherwise it returns null and
	 * later delivers the downloaded bitmap through imageCallback with code 0, or code 2 on
	 * failure, so the callback runs only on the asynchronous path.
	 */
	public Bitmap loadDrawableFromUrl(final String imageUrl,
			final ImageViewLoadListener imageCallback,final int scaleType) {
		// 如果缓存中存在
		synchronized (imageCache) {
		if (imageCache.containsKey(imageUrl)) {
			WeakReference<Bitmap> softReference = imageCache.get(imageUrl);
			Bitmap bitmap = softReference.get();
			if (bitmap != null && !bitmap.isRecycled()) {
				return bitmap;
			}
			imageCache.remove(imageUrl);
		}
		}
		// The disk decode passes -1 for both sides, so only scaleType limits the downsampling; a
		// failed decode falls through to the network.
		if(mDiskCache.exists(imageUrl)){
			try {
				Bitmap bitmap=getBitMapFromStream(new BitMapInputStream(){

					@Override
					public InputStream getInputStream() throws IOException {
						return mDiskCache.getInputStream(imageUrl);
					}},-1,-1,scaleType);
				if (bitmap!=null && !bitmap.isRecycled()){
					synchronized (imageCache) {
						imageCache.put(imageUrl, new WeakReference<Bitmap>(bitmap));
					}
					return bitmap;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// 如果缓存中不存在，等待从网络加载 ，一般都要主动缓存中取一次，看是否存在
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				if (message.what == 0) {
					imageCallback.imageLoaded((Bitmap) message.obj,
							imageUrl);
				} else if (message.what == 1) {
					imageCallback.imageLoading();
				} else {
					imageCallback.imageLoadedFailure();
				}
			}
		};
		// The loading notice is queued on the handler before the worker starts, so it reaches the
		// callback ahead of the result.
		Message awitMsg=handler.obtainMessage(1);
		handler.sendMessage(awitMsg);
		new Thread() {
			@Override
			public void run() {
				// loadImageFromUrl already puts its result into the memory cache.
				Bitmap subData = loadImageFromUrl(imageUrl,-1,-1,scaleType);

				Message message;
				if (subData != null) {
					message = handler.obtainMessage(0, subData);
				} else {
					message = handler.obtainMessage(2, null);
				}
				handler.sendMessage(message);
			}
		}.start();

		return null;
	}
	/**
	 * Same contract as loadDrawableFromUrl for a local path: a cached bitmap returns at once,
	 * otherwise null is returned now and the decoded file arrives later through the callback.
	 */
	public Bitmap loadDrawableFromLocalFile(final String localFile,
			final ImageViewLoadListener imageCallback,final int scaleType) {
		// 如果缓存中存在
		synchronized (imageCache) {
		if (imageCache.containsKey(localFile)) {
			WeakReference<Bitmap> softReference = imageCache.get(localFile);
			Bitmap bitmap = softReference.get();
			if (bitmap != null && !bitmap.isRecycled()) {
				return bitmap;
			}
			imageCache.remove(localFile);
		}
		}
		// 如果缓存中不存在，在后台线程中从本地文件加载
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				if (message.what == 0) {
					imageCallback.imageLoaded((Bitmap) message.obj,
							localFile);
				} else if (message.what == 1) {
					imageCallback.imageLoading();
				} else {
					imageCallback.imageLoadedFailure();
				}
			}
		};
		Message awitMsg=handler.obtainMessage(1);
		handler.sendMessage(awitMsg);
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					bitmap = getBitMapFromStream(new BitMapInputStream(){

						@Override
						public InputStream getInputStream() throws IOException {
							return new FileInputStream(localFile);
						}}, -1, -1,scaleType);
				} catch (IOException e) {
					CorePreferences.ERROR("", e);
				}

				Message message;
				if (bitmap != null) {
					synchronized (imageCache) {
						imageCache.put(localFile, new WeakReference<Bitmap>(bitmap));
					}
					message = handler.obtainMessage(0, bitmap);
				} else {
					message = handler.obtainMessage(2, null);
				}
				handler.sendMessage(message);
			}
		}.start();

		return null;
	}
	/**
	 * Synchronous variant that decodes on the calling thread; it returns null when the file cannot
	 * be read or decoded.
	 */
	public Bitmap getBitmapFromLocalFile(final String localFile,int scaleType){
		Bitmap bitmap=null;
		// 从内存中
		synchronized (imageCache) {
		if (imageCache.containsKey(localFile)) {
			WeakReference<Bitmap> softReference = imageCache.get(localFile);
			bitmap = softReference.get();
			if (bitmap != null && !bitmap.isRecycled()) {
				return bitmap;
			}
			imageCache.remove(localFile);
		}
		}
		bitmap = null;
		try {
			bitmap = getBitMapFromStream(new BitMapInputStream(){
				@Override
				public InputStream getInputStream() throws IOException {
					return new FileInputStream(localFile);
				}}, -1, -1,scaleType);
		} catch (IOException e) {
			CorePreferences.ERROR("", e);
		}
		if (bitmap != null) {
			synchronized (imageCache) {
				imageCache.put(localFile, new WeakReference<Bitmap>(bitmap));
			}
		}
		return bitmap;
	}
	/**
	 * Fetches url, decodes it within the size limits and caches the result; exceptions are printed
	 * and give null. When the disk cache is available, the whole body is stored first and then
	 * decoded from the disk copy, so later requests can hit the disk cache.
	 */
	public Bitmap loadImageFromUrl(final String url,int w,int h,int scaleType) {
		InputStream i = null;
		Bitmap b = null;
		try {
			
			i = application.getApi().getWithStream(url, null);
			if(mDiskCache.aviable()){
				mDiskCache.store(url, new FlushedInputStream(i));
				b = getBitMapFromStream(new BitMapInputStream(){
					@Override
					public InputStream getInputStream() throws IOException {
						return mDiskCache.getInputStream(url);
					}},w,h,scaleType);
			}else{
				final InputStream stream=i;
				// Without a disk cache the network stream is read once, straight into the decoder.
				b = getBitMapFromStream(new BitMapInputStream(){
					@Override
					public InputStream getInputStream() throws IOException {
						return stream;
					}},w,h,scaleType);
			}
			// A null decode is cached as a reference to null; later lookups treat it as a miss and
			// remove it.
			synchronized (imageCache) {
				imageCache.put(url,
						new WeakReference<Bitmap>(b));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (i != null) 
			{
				try {
					i.close();i=null;
				} catch (IOException e) { 
					e.printStackTrace();
				}
			}
		}

		return b;
	}

	/**
	 * Recycles every bitmap still referenced, then empties the cache and the pending stack; a view
	 * or caller still holding one of these bitmaps must not draw it afterwards.
	 */
	public void clearCacheImage() {
		mImageQueue.clear();
		WeakReference<Bitmap> softReference = null;
		synchronized (imageCache) {
		for (Entry<String, WeakReference<Bitmap>> entry : imageCache
				.entrySet()) {
			softReference = entry.getValue();
			if (softReference.get() != null) {
				softReference.get().recycle();
				softReference.clear();
			}
		}
		imageCache.clear();
		}
	}
	/**
	 * Removes one key from memory, recycling its bitmap, and from the disk cache, so the next load
	 * fetches it again.
	 */
	public void invalidate(String imageUrl){
		synchronized (imageCache) {
		WeakReference<Bitmap> softReference = imageCache
				.get(imageUrl);
		if (softReference!=null && softReference.get() != null) {
			softReference.get().recycle();
			softReference.clear();
		}
		imageCache.remove(imageUrl);
		}
		if(mDiskCache.exists(imageUrl)){
			mDiskCache.invalidate(imageUrl);
		}
	}
	/**
	 * 从流转为BitMap
	 * 
	 * @param inputStream
	 * @return
	 * @throws IOException
	 */
	public Bitmap getBitMapFromStream(BitMapInputStream inputStream,int w,int h,int scaleType)
			throws IOException {
		Bitmap bitmap = null;
		try {
			// The stream is read once into memory so both decode passes, bounds and then pixels,
			// work on the same bytes, which also works for a one-shot network stream.
			byte[] data=IOUtil.toByteArray(inputStream.getInputStream());
			if (data!=null){
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds=true;
				
				BitmapFactory.decodeByteArray(data,0,data.length,opts);
				// With a known size, the min side is min(w, h) and the pixel budget is w*h; for
				// example, a 200x100 view gives 100 and 20000. With both sides -1, both arguments
				// are -1, so the defaults and the scaleType caps apply.
				int inSampleSize=computeSampleSize(opts,(w>0||h>0)?Math.min(w, h):-1,(w>0||h>0)?w*h:-1,scaleType);
				CorePreferences.DEBUG("[AsyncImageLoader.inSampleSize]"+inSampleSize);
				opts.inSampleSize=inSampleSize;
				
				opts.inJustDecodeBounds = false;
				// RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha,
				// halving the pixel memory.
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
				bitmap = BitmapFactory.decodeByteArray(data,0,data.length,opts);
			}
		} catch (OutOfMemoryError e) {
			// Running out of memory yields a null bitmap instead of propagating the error.
			e.printStackTrace();
			System.gc();
		}
		return bitmap;
	}
	/**
	 * Rounds the initial size up to a power of two when it is 8 or less, otherwise up to a
	 * multiple of 8, then caps it by scaleType only when no size was given. Example for a
	 * 2000x1500 image with both sizes -1: the initial size 3 becomes 4; LOW keeps 4, MIDDLE cuts
	 * it to 2, HIGH to 1 and NONE keeps 4.
	 */
	public int computeSampleSize(BitmapFactory.Options options,
            int minSideLength, int maxNumOfPixels,int scaleType) {
        int initialSize = computeInitialSampleSize(options, minSideLength,
                maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            // Example: an initial size of 10 becomes (10+7)/8*8 = 16.
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        // These are the caller's values, still -1 here because computeInitialSampleSize changed
        // only its own copies.
        if(minSideLength==-1 && maxNumOfPixels==-1){
        	if(scaleType==IMAGE_SCALE_TYPE_LOW){
            	double imgScale=1.0d*options.outWidth/options.outHeight;
    			double targetScale=1.0d;
    			if(roundedSize>4){
    				roundedSize=4;//默认只支持到原图的1/4
    			}
            }else if(scaleType==IMAGE_SCALE_TYPE_MIDDLE){
    			if(roundedSize>2){
    				roundedSize=2;//默认只支持到原图的1/2
    			}
            }else if(scaleType==IMAGE_SCALE_TYPE_HIGH){
    			if(roundedSize>1){
    				roundedSize=1;//默认不缩放原图
    			}
            }
        }
        
        return roundedSize;
    }
	/**
	 * Fills in defaults of 384000 pixels and a 480 side. lowerBound is the smallest factor that
	 * brings the pixel count under the budget, and upperBound is the largest that keeps both sides
	 * at least minSideLength; the result is lowerBound if upperBound is smaller, otherwise
	 * upperBound. Example: 2000x1500 gives ceil(sqrt(3000000/384000)) = 3 and min(4, 3) = 3, so 3;
	 * 300x200 gives upperBound 0 under lowerBound 1, so 1.
	 */
	private int computeInitialSampleSize(BitmapFactory.Options options,
	            int minSideLength, int maxNumOfPixels) {
	        double w = options.outWidth;
	        double h = options.outHeight;
	        // 未指定时使用默认的像素数和最小边长
	        if (maxNumOfPixels == -1) {
	            maxNumOfPixels = 384000;
	        }
	        if (minSideLength == -1) {
	            minSideLength = 480;
	        }
	        int lowerBound = (maxNumOfPixels == -1) ? 1 :
	                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
	        int upperBound = (minSideLength == -1) ? 128 :
	                (int) Math.min(Math.floor(w / minSideLength),
	                Math.floor(h / minSideLength));

	        if (upperBound < lowerBound) {
	            // return the larger one when there is no overlapping zone.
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
	/**
	 * Memory first, then disk, then a background download whose result, null included, is cached
	 * and passed to imageCallback.imageLoaded; it returns null on the asynchronous path.
	 */
	@Deprecated
	public Bitmap loadDrawable(final String imageUrl,
			final ImageCallback imageCallback,final int scaleType) {
		// 如果缓存中存在
		synchronized (imageCache) {
		if (imageCache.containsKey(imageUrl)) {
			WeakReference<Bitmap> softReference = imageCache.get(imageUrl);
			Bitmap bitmap = softReference.get();
			if (bitmap != null && !bitmap.isRecycled()) {
				return bitmap;
			}
			imageCache.remove(imageUrl);
		}
		}
		if(mDiskCache.exists(imageUrl)){
			try {
				Bitmap bitmap=getBitMapFromStream(new BitMapInputStream(){

					@Override
					public InputStream getInputStream() throws IOException {
						return mDiskCache.getInputStream(imageUrl);
					}},IMAGE_MAX_SIZE,scaleType);
				if (bitmap!=null && !bitmap.isRecycled()){
					synchronized (imageCache) {
						imageCache.put(imageUrl, new WeakReference<Bitmap>(bitmap));
					}
					return bitmap;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// 如果缓存中不存在，等待从网络加载 ，一般都要主动缓存中取一次，看是否存在
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				imageCallback.imageLoaded((Bitmap) message.obj,
							imageUrl);
			}
		};
		new Thread() {
			@Override
			public void run() {
				Bitmap subData = loadImageFromUrl(imageUrl,scaleType);
				synchronized (imageCache) {
					imageCache.put(imageUrl,
							new WeakReference<Bitmap>(subData));
				}
				Message message = handler.obtainMessage(0, subData);
				handler.sendMessage(message);
			}
		}.start();

		return null;
	}

	/**
	 * Opens the source twice through the factory, once for bounds and once for pixels, so the
	 * source must be one that can be reopened, as a disk cache entry is; each stream is closed
	 * after its pass. IMAGE_MAX_SIZE is passed as the min side, so the scaleType caps never apply
	 * here; with 720, a 2000x1500 image gives lowerBound 3 over upperBound 2, so 3, rounded to 4.
	 */
	@Deprecated
	private Bitmap getBitMapFromStream(BitMapInputStream inputStream,int maxNumOfPixels,int scaleType)
			throws IOException {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds=true;
		InputStream boundsStream = inputStream.getInputStream();
		try {
			BitmapFactory.decodeStream(boundsStream,null,opts);
		} finally {
			if (boundsStream != null) {
				boundsStream.close();
			}
		}
		opts.inSampleSize=computeSampleSize(opts,maxNumOfPixels,-1,scaleType);
		opts.inJustDecodeBounds = false;
		Bitmap bitmap = null;
		InputStream pixelStream = inputStream.getInputStream();
		try {
			bitmap = BitmapFactory.decodeStream(pixelStream,null,opts);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();
		} finally {
			if (pixelStream != null) {
				pixelStream.close();
			}
		}
		return bitmap;
	}

	/**
	 * @param url
	 * @return
	 */
	@Deprecated
	public Bitmap loadImageFromUrl(final String url,int scaleType) {
		InputStream i = null;
		Bitmap b = null;
		try {
			
			i = application.getApi().getWithStream(url, null);
			// A mounted SD card, not mDiskCache.aviable(), decides whether the body is stored in
			// the disk cache.
			if (FileUtil.isSDCARDMounted()){
				mDiskCache.store(url, new FlushedInputStream(i));
				b = getBitMapFromStream(new BitMapInputStream(){
					@Override
					public InputStream getInputStream() throws IOException {
						return mDiskCache.getInputStream(url);
					}},IMAGE_MAX_SIZE,scaleType);
			}else{
				// Without an SD card the stream is decoded at full size with no sampling.
				b = BitmapFactory.decodeStream(new FlushedInputStream(i));
			}
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (i != null) 
			{
				try {
					i.close();i=null;
				} catch (IOException e) { 
					e.printStackTrace();
				}
			}
		}

		return b;
	}

	/**
	 * Loops until n bytes are skipped or the stream ends, since a single skip on the wrapped
	 * stream may move fewer bytes than asked.
	 */
	static class FlushedInputStream extends FilterInputStream {
		public FlushedInputStream(InputStream inputStream) {
			super(inputStream);
		}

		@Override
		public long skip(long n) throws IOException {
			long totalBytesSkipped = 0L;
			while (totalBytesSkipped < n) {
				long bytesSkipped = in.skip(n - totalBytesSkipped);
				// A zero skip does not mean end of stream, so one byte is read to tell the cases
				// apart: -1 stops the loop and a byte counts as one skipped. Example: for
				// skip(10), in.skip returning 4 and then 0, followed by a byte read, brings the
				// total to 5 and the loop continues.
				if (bytesSkipped == 0L) {
					int bye = read();
					if (bye < 0) {
						break;
					} else {
						bytesSkipped = 1;
					}
				}
				totalBytesSkipped += bytesSkipped;
			}
			return totalBytesSkipped;
		}
	}

	/**
	 * Returns null for a missing, collected or recycled entry, and removes the stale ones.
	 */
	public Bitmap getCachedBitMap(String key) {
		Bitmap bitmap = null;
		synchronized (imageCache) {
		if (imageCache.containsKey(key)) {
			WeakReference<Bitmap> softReference = imageCache.get(key);
			bitmap = softReference.get();
			if (bitmap == null || bitmap.isRecycled()) {
				imageCache.remove(key);
				bitmap = null;
			}

		}
		}
		return bitmap;
	}

	/**
	 * Only a weak reference is kept, so the caller must hold the bitmap strongly for it to stay
	 * cached.
	 */
	public void putCacheBitmap(String key, Bitmap bitmap) {
		synchronized (imageCache) {
			imageCache.put(key, new WeakReference<Bitmap>(bitmap));
		}
	}

	/**
	 * Downloads imageUrl into the disk cache without decoding it. The result only says the fetch
	 * and close did not throw: when the disk cache is not available, the stream is closed unread
	 * and true is still returned.
	 */
	public boolean storeImage(String imageUrl) {
		boolean resule = false;
		try {
			InputStream i = application.getApi().getWithStream(imageUrl, null);
			try {

			if (mDiskCache.aviable()) {
				mDiskCache.store(imageUrl, new FlushedInputStream(i));
			}
			resule = true;
			} finally {
				if (i != null) {
					i.close();
				}
			}
		} catch (Exception e) {
			CorePreferences.ERROR(e);
		}

		return resule;
	}
	/**
	 * Runs on the image_loader HandlerThread, so decoding and network work stay off the
	 * constructing thread.
	 */
	class ImageLoaderHandler extends Handler {
		public ImageLoaderHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg != null) {
				switch (msg.what) {
				case MSG_REQUEST: {
					Bitmap bitmap = null;
					if (msg.obj != null && msg.obj instanceof ImageRef) {
						ImageRef imageRef = (ImageRef) msg.obj;
						final String url = imageRef.url;
						if (url == null) {
							break;
						}
						try {
							// Network requests try the disk copy first and download only when it
							// is missing; local requests read the path as a file.
							if (imageRef.fromNet) {
								if (mDiskCache.exists(url)) {
									bitmap = getBitMapFromStream(
											new BitMapInputStream() {

												@Override
												public InputStream getInputStream()
														throws IOException {
													return mDiskCache
															.getInputStream(url);
												}
											},imageRef.width,imageRef.height, imageRef.scaleType);
									if (bitmap != null && !bitmap.isRecycled()) {
										synchronized (imageCache) {
										imageCache.put(url,
												new WeakReference<Bitmap>(
														bitmap));
										}
									}
								} else {
									bitmap = loadImageFromUrl(url,imageRef.width,imageRef.height,
											imageRef.scaleType);
								}
							} else {
								bitmap = getBitMapFromStream(
										new BitMapInputStream() {

											@Override
											public InputStream getInputStream()
													throws IOException {
												return new FileInputStream(url);
											}
										},imageRef.width,imageRef.height, imageRef.scaleType);
								// The file result is cached even when null; the check below then
								// reports the failure.
								synchronized (imageCache) {
								imageCache.put(url,
										new WeakReference<Bitmap>(
												bitmap));
								}
							}
							// A null result is turned into an exception so that it shares the
							// failure path, which sends code 2 to the request's handler.
							if (bitmap == null) {
								throw new IOException("no bitmap decoded for " + url);
							}
						} catch (Exception e) {
							Message message = imageRef.handler
									.obtainMessage(2, null);
							imageRef.handler.sendMessage(message);
							CorePreferences.ERROR("", e);
						}
					}

					// A request that gets past the url check ends here on success or failure, so
					// the manager removes it from mRequestQueue and moves on; on failure bitmap is
					// null and the manager delivers nothing.
					if (mImageManagerHandler != null) {
						Message message = mImageManagerHandler.obtainMessage(
								MSG_REPLY, bitmap);
						mImageManagerHandler.sendMessage(message);
					}
					break;
				}
				case MSG_STOP: {
					// Ends this HandlerThread; the manager has already nulled its handler.
					Looper.myLooper().quit();
					break;
				}
				}
			}
		}
	}

	/**
	 * One pending view request: the view whose tag is checked on delivery, the source, the size
	 * limits, the handler that reaches the caller's thread, and whether the source is a url or a
	 * file path.
	 */
	class ImageRef {
		ImageView imageView;
		String url;
		int scaleType;
		int width=0;
		int height=0;
		Handler handler;
		boolean fromNet;

		public ImageRef(ImageView imageView, String url, int scaleType,int width,int height,
				Handler handler, boolean fromNet) {
			this.imageView = imageView;
			this.url = url;
			this.scaleType = scaleType;
			this.width=width;
			this.height=height;
			this.handler = handler;
			this.fromNet = fromNet;
		}
	}
	/**
	 * A factory rather than a single stream, so a decode path can open the source more than once.
	 */
	public interface BitMapInputStream {
		public InputStream getInputStream() throws IOException;
	}

}
