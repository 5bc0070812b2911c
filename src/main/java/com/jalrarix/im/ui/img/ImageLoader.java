/*
 * Loads picture-message bitmaps into text spans. displayImg uses the memory cache at once on a
 * hit; otherwise it pushes a request onto a last-in-first-out stack served by a single background
 * DownLoadThread. That thread decodes either the local upload file or the cached download. If no
 * cache file decodes, it starts a PicFromNetWorkThread that fetches the picture over HTTP into the
 * cache file. Decoded bitmaps are stored in MemoryCache under the picture name, and a what=3
 * message goes to the handler given to setmHandler. imageViews maps picture names to span info,
 * which the inner handler reads for what=1 messages.
 */
package com.jalrarix.im.ui.img;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;

import com.prirator.mt.cache.CacheFile;
import com.prirator.mt.http.UrlConstants;
import com.prirator.mt.sdk.TMManager;
import com.prirator.mt.utils.Utils;
import com.jalrarix.im.ui.R;
import com.jalrarix.im.ui.utils.FaceIconUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;

public class ImageLoader {

	private static final String TAG = "ImageLoader";

	/**
	 * Caller-supplied handler for what=3 refresh messages. It must be set before the first decode
	 * finishes, because the worker threads call obtainMessage on it.
	 */
	private Handler mHandler;
	/**
	 * Keyed by picture name. WeakHashMap drops an entry once its key string is not referenced
	 * elsewhere, and the synchronized wrapper serialises map calls from the main and worker
	 * threads.
	 */
	private Map<String, FaceIconUtil.DownLoadPicInfo> imageViews = Collections
			.synchronizedMap(new WeakHashMap<String, FaceIconUtil.DownLoadPicInfo>());
	/**
	 * There is one loader thread per ImageLoader, and it is started on the first queued request.
	 */
	private DownLoadThread downLoadThread = new DownLoadThread();
	private QueuePhoto queuePhoto = new QueuePhoto();
	/**
	 * Handles what=1 by looking up the span info by name and setting a span built from the memory
	 * cache; other codes are ignored. The no-argument Handler binds to the Looper of the thread
	 * that constructs this object.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.d(TAG, "after send :" + msg.obj);
			switch (msg.what) {
			case 1:
				FaceIconUtil.DownLoadPicInfo picInfo = imageViews.get(String.valueOf(msg.obj));
				if (picInfo != null) {
					ImageSpan imageSpan = new ImageSpan(mContext, memoryCache.get(picInfo.localfilename),
							ImageSpan.ALIGN_BASELINE);
					picInfo.builder.setSpan(imageSpan, picInfo.start, picInfo.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					picInfo.textMessage.setText(picInfo.builder);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	private MemoryCache memoryCache;
	private CacheFile cacheFile;
	private Context mContext;

	public Handler getmHandler() {
		return mHandler;
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	public ImageLoader(Context context) {
		memoryCache = new MemoryCache(context);
		// The loader thread runs one step below normal priority.
		downLoadThread.setPriority(Thread.NORM_PRIORITY - 1);
		cacheFile = new CacheFile(context);
		mContext = context;
	}

	/**
	 * The span info is registered first. On a cache hit, the span is set and the progress view is
	 * swapped for the text view directly; on a miss, the load is queued.
	 */
	public void displayImg(FaceIconUtil.DownLoadPicInfo picInfo, String localfile, String picname) {
		imageViews.put(picname, picInfo);
		Bitmap bitmap = memoryCache.get(picname);
		if (bitmap != null) {
			ImageSpan imageSpan = new ImageSpan(mContext, bitmap, ImageSpan.ALIGN_BASELINE);
			picInfo.builder.setSpan(imageSpan, picInfo.start, picInfo.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			picInfo.picProgress.setVisibility(View.GONE);
			picInfo.messageView.getTextMessage().setVisibility(View.VISIBLE);
		} else {
			dispalyLocalPhoto(picInfo, localfile, picname);
		}
	}

	/**
	 * 将图片信息压入栈中等待线程去加载
	 */
	private void dispalyLocalPhoto(FaceIconUtil.DownLoadPicInfo picInfo, String localfilename, String picname) {
		// Older queued requests for the same span object are dropped, so each message has at most
		// one pending request.
		queuePhoto.clean(picInfo);
		PhotoInfo photoInfo = new PhotoInfo(picInfo, localfilename, picname);
		// push and notifyAll happen under the stack lock, so a waiting loader thread wakes and
		// sees the new entry.
		synchronized (queuePhoto.stackPhoto) {
			queuePhoto.stackPhoto.push(photoInfo);
			queuePhoto.stackPhoto.notifyAll();
		}
		// A Thread can be started only once, so the state check starts it only on the first
		// request.
		if (downLoadThread.getState() == Thread.State.NEW)
			downLoadThread.start();
	}

	/*
	 * 从缓存文件中获取
	 */
	public Bitmap getBitmap(String picname, String localFileName) {
		// Decodes the cached download stored under picname. A cache file that cannot be decoded is
		// deleted by decodeFile.
		File file = cacheFile.getFile(picname);
		// try local cached file
		Bitmap b = decodeFile(file);
		if (b != null)
			return b;
		return null;
	}

	private Bitmap getNetWorkBitmap(String picname, String localFileName) {
		URL imageUrl = null;
		File file = cacheFile.getFile(picname);
		try {
			// The file id is passed as localFileName and the account token is appended. The log
			// line below leaves the token out.
			String url = UrlConstants.downloadHeadUrl
					+ "?fileid=" + localFileName + "&type=picture&token="
					+ TMManager.getInstance().getMTCacheManager().getmLocalAccount().token;
			Log.d(TAG, "url =" + UrlConstants.downloadHeadUrl
					+ "?fileid=" + localFileName + "&type=picture");
			imageUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			// The nested finally blocks close the file, then the stream, then disconnect, even if
			// the copy throws.
			try {
				InputStream is = conn.getInputStream();
				try {
					OutputStream os = new FileOutputStream(file);
					try {
						Utils.CopyStream(is, os);
					} finally {
						os.close();
					}
				} finally {
					is.close();
				}
			} finally {
				conn.disconnect();
			}
			// Decoding here deletes the file if it fails, so an unreadable download is removed
			// from disk.
			Bitmap bitmap = decodeFile(file);
			memoryCache.put(picname, bitmap);
			// what=3 asks the caller's handler to refresh. Any exception above is printed and
			// returns null without sending a message.
			Message msg = mHandler.obtainMessage();
			msg.what = 3;
			msg.sendToTarget();
			return bitmap;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Each cache miss gets its own thread, so network fetches run outside the single loader thread
	 * and can overlap.
	 */
	class PicFromNetWorkThread extends Thread {
		private String picname;
		private String localFileName;

		public PicFromNetWorkThread(String picname, String localFileName) {
			this.picname = picname;
			this.localFileName = localFileName;
		}

		@Override
		public void run() {
			getNetWorkBitmap(this.picname, localFileName);
		}
	}

	/**
	 * Decodes an arbitrary path and keeps the file even when it cannot be decoded; the loader uses
	 * this for pictures being uploaded.
	 */
	public Bitmap getLocalBitmap(String localFileName) {
		File file = new File(localFileName);
		Bitmap b = decodeFile(file, false);
		if (b != null) {
			return b;
		} else {
			return null;
		}
	}

	// decodes image and scales it to reduce memory consumption
	private Bitmap decodeFile(File file) {
		return decodeFile(file, true);
	}

	private static void closeQuietly(InputStream in) {
		try {
			in.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Works in two passes: first the bounds only, then a sampled decode. The sample size doubles
	 * while both halved sides stay at or above the 56x42 dp targets. For example, 1600x1200 px
	 * with targets of 168x126 px steps through 800x600, 400x300 and 200x150, then stops because
	 * 100 < 168, giving scale 8.
	 */
	private Bitmap decodeFile(File file, boolean deleteIfUnreadable) {
		try {
			// decode image size
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream boundsStream = new FileInputStream(file);
			try {
				BitmapFactory.decodeStream(boundsStream, null, options);
			} finally {
				closeQuietly(boundsStream);
			}

			// Find the correct scale value. It should be the power of 2.
			final int REQUIRED_SIZE_WIDTH = Utils.dip2px(56f);
			final int REQUIRED_SIZE_HEIGHT = Utils.dip2px(42f);
			int width_tmp = options.outWidth, height_tmp = options.outHeight;
			int scale = 1;
			// isTooSmall means both halved sides are below target, and in that case the sampled
			// bitmap is returned without resizing.
			boolean isTooSmall = false;
			boolean isWidth = false;
			if (width_tmp / 2 < REQUIRED_SIZE_WIDTH && height_tmp / 2 < REQUIRED_SIZE_HEIGHT) {
				isTooSmall = true;
			}
			while (true) {
				if (width_tmp / 2 < REQUIRED_SIZE_WIDTH || height_tmp / 2 < REQUIRED_SIZE_HEIGHT)
					break;
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}
			// isWidth covers landscape or square pictures after sampling.
			if (width_tmp >= height_tmp) {
				isWidth = true;
			}
			// decode with inSampleSize
			BitmapFactory.Options options2 = new BitmapFactory.Options();
			options2.inSampleSize = scale;
			FileInputStream sampleStream = new FileInputStream(file);
			Bitmap sampleBitmap;
			try {
				sampleBitmap = BitmapFactory.decodeStream(sampleStream, null, options2);
			} finally {
				closeQuietly(sampleStream);
			}
			Bitmap bitmap;
			// A cache file that fails to decode is deleted so it is not read again; a local
			// upload file is kept.
			if (sampleBitmap == null) {
				if (file != null && deleteIfUnreadable) {
					file.delete();
				}
				bitmap = null;
			} else if (isTooSmall) {
				bitmap = sampleBitmap;
			} else {
				if (isWidth) {
					if (width_tmp / height_tmp > 10) {

					}
				} else {
					if (height_tmp / width_tmp > 10) {
					}
				}
				// The output is a fixed 113x85 dp landscape or 85x113 dp portrait thumbnail in
				// ARGB_4444.
				if (width_tmp >= height_tmp) {
					bitmap = Bitmap.createBitmap(Utils.dip2px(113f), Utils.dip2px(85f),
							Bitmap.Config.ARGB_4444);
				} else {
					bitmap = Bitmap.createBitmap(Utils.dip2px(85f), Utils.dip2px(113f),
							Bitmap.Config.ARGB_4444);
				}
				Canvas canvas = new Canvas();
				canvas.setBitmap(bitmap);
				Matrix matrix = new Matrix();
				float tempHeight;
				// The scale maps the shorter side to 85 dp. For example, a sample 300 px high with
				// 85 dp = 255 px gives 0.85, and anything past the thumbnail edge is cropped by
				// the canvas.
				if (isWidth) {
					tempHeight = (float) Utils.dip2px(85f) / sampleBitmap.getHeight();
				} else {
					tempHeight = (float) Utils.dip2px(85f) / sampleBitmap.getWidth();
				}
				matrix.setScale(tempHeight, tempHeight);
				canvas.drawBitmap(sampleBitmap, matrix, null);
				canvas.save(Canvas.ALL_SAVE_FLAG);
				canvas.restore();
				// The sample is recycled once it is drawn onto the thumbnail and must not be used
				// afterwards.
				sampleBitmap.recycle();
			}
			return bitmap;
		} catch (FileNotFoundException e) {
		}
		return null;
	}

	/**
	 * A queued request holding the span info, the local path and the memory-cache key.
	 */
	class PhotoInfo {
		FaceIconUtil.DownLoadPicInfo picInfo;
		String localFileName;
		String picname;

		PhotoInfo(FaceIconUtil.DownLoadPicInfo picInfo, String localFileName, String picname) {
			this.picInfo = picInfo;
			this.localFileName = localFileName;
			this.picname = picname;
		}
	}

	/**
	 * When run, sets a decoded bitmap as a span and then sets the message text; it does nothing
	 * for a null bitmap.
	 */
	class BitmapDisplayer implements Runnable {
		Bitmap bitmap;
		FaceIconUtil.DownLoadPicInfo picInfo;

		public BitmapDisplayer(Bitmap b, FaceIconUtil.DownLoadPicInfo i) {
			bitmap = b;
			picInfo = i;
		}

		public void run() {
			if (Looper.myLooper() == Looper.getMainLooper())
				Log.d(TAG, "I'm main thread;");
			if (bitmap != null) {
				ImageSpan imageSpan = new ImageSpan(mContext, bitmap, ImageSpan.ALIGN_BASELINE);
				picInfo.builder.setSpan(imageSpan, picInfo.start, picInfo.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				picInfo.textMessage.setText(picInfo.builder.toString());
			}
		}
	}

	/**
	 * 下载图标线程的队列，实现为后进先出
	 * 
	 */
	class QueuePhoto {
		public Stack<PhotoInfo> stackPhoto = new Stack<PhotoInfo>();

		/**
		 * Walks backwards so that removing index i does not shift entries still to be checked.
		 * Matching is by object identity.
		 */
		public void clean(FaceIconUtil.DownLoadPicInfo picInfo) {
			synchronized (stackPhoto) {
				for (int i = stackPhoto.size() - 1; i >= 0; i--) {
					if (stackPhoto.get(i).picInfo == picInfo) {
						stackPhoto.remove(i);
					}
				}
			}

		}
	}

	/*
	 * 开启下载线程循环从队列中获取任务
	 */
	class DownLoadThread extends Thread {
		public void run() {
			try {
				while (true) {
					Log.d("owen", "while true");
					// Waits only while the stack is empty, and notifyAll in dispalyLocalPhoto
					// wakes it.
					synchronized (queuePhoto.stackPhoto) {
						if (queuePhoto.stackPhoto.size() == 0) {
							Log.d("owen", "stackPhoto.wait");
							queuePhoto.stackPhoto.wait();
						}
					}
					if (queuePhoto.stackPhoto.size() != 0) {
						PhotoInfo pInfo;
						synchronized (queuePhoto.stackPhoto) {
							Log.d("owen", "stackPhoto.pop");
							// Pops the newest request, so the last-queued picture is served first.
							pInfo = queuePhoto.stackPhoto.pop();
						}
						Bitmap bitmap;
						// Uploads decode the local file and fall back to the pic_download_fail
						// drawable, so this branch always caches a bitmap and sends what=3.
						if (pInfo.picInfo.uploadPic) {
							Log.d("owen", "picInfo.uploadPic");
							bitmap = getLocalBitmap(pInfo.localFileName);
							if (bitmap == null) {
								Resources res = mContext.getResources();
								bitmap = BitmapFactory.decodeResource(res, R.drawable.pic_download_fail);
							}
							Log.d("owen", "memoryCache.put upload bitmap");
							memoryCache.put(pInfo.picname, bitmap);
							Message msg = mHandler.obtainMessage();
							msg.what = 3;
							Log.d("owen", "refresh bitmap");
							msg.sendToTarget();
						}else{
							Log.d("owen", "picInfo.downloadPic");
							// Downloads try the cache file first. On a miss, the cache update and
							// what=3 come later from the network thread.
							bitmap = getBitmap(pInfo.picname,pInfo.localFileName);
							if(bitmap == null){
								PicFromNetWorkThread picThread = new PicFromNetWorkThread(pInfo.picname,pInfo.localFileName);
								picThread.start();
							}else{
								memoryCache.put(pInfo.picname, bitmap);
								Message msg = mHandler.obtainMessage();
								msg.what = 3;
								Log.d("owen", "refresh bitmap");
								msg.sendToTarget();
							}
							Log.d("owen", "memoryCache.put download bitmap");
						}
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The interrupt surfaces at the loader's next wait(), ending its loop. A stopped thread is
	 * never restarted, because dispalyLocalPhoto starts it only in the NEW state.
	 */
	public void stopThread() {
		downLoadThread.interrupt();
	}

	/**
	 * 使图片变成圆角
	 * 
	 * @param bitmap
	 *            需要转化成圆角的图片
	 * @param pixels
	 *            图片圆角的弧度(单位:像素(px))
	 * @return 圆角图片
	 */
	public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		// Draws an opaque rounded rectangle, then the bitmap with SRC_IN, so only pixels inside
		// the rounded shape keep the source image. The result is a new ARGB_8888 bitmap the same
		// size as the input.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		final float roundPx = pixels;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
