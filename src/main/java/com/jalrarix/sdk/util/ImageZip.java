/*
 * Shrinks an image file into a JPEG in a cache directory so it meets set limits on file size, side
 * length, pixel count and free heap, reading only the bounds first so a huge bitmap is never
 * decoded just to measure it. Build collects the limits and creates an ImageZip. zipImage calls
 * isNeedZip, which resets the per-image state, stores the path and runs init before the size and
 * pixel checks. When compression is needed, getBitmap decodes with the sample size that
 * getBitmapOptions derives from computeInitialSampleSize and computePowSize, and the bitmap is
 * written at the quality getQuality picks. Per-image state lives in instance fields shared by all
 * these methods.
 */
package com.jalrarix.sdk.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Debug;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/*-----------------------------------------------------------------------
 * 本类实现jpeg格式图片的压缩，并且能尽量减少该过程中可能产生的OOM（out of memory）异常
 *-----------------------------------------------------------------------*/

public class ImageZip {

	/**
	 * QUALITY uses a KB-to-bitmap factor of 4 and the maximum quality; SIZE uses a factor of 10
	 * and caps quality at 90.
	 */
	public static enum Priority {
		QUALITY, SIZE
	}

	/**
	 * Heap kept free when sizing bitmaps; the larger of these 4 MB and 10% of the heap limit is
	 * reserved.
	 */
	private static final int Reserve_Size = 4096 * 1024; // 预留的内存大小
	private static final Bitmap.Config config = Bitmap.Config.ARGB_8888;
	private static final String TAG = "ImageZip";
	private static final boolean DEBUG = false;
	private int mMinSizeKb; // 最小kb
	private int mMaxSizeKb; // 最大kb
	/**
	 * Narrowed in computeInitialSampleSize to what the size limit allows, and the narrowed value
	 * stays in effect for later images on this instance.
	 */
	private long mMaxNumOfPixels; // 最大像素数
	private long mMinNumOfPixels;
	private int mMaxLengthPix; // 最大像素
	private int mMinLengthPix; // 最小像素
	private int mMinQuality;
	private int mMaxQuality;
	private Options mOptions; // 对图片边界解码
	private String mImagePath; // 图片路径
	private boolean mIsInit; // 是否已经初始化过
	private double mImageSizeKB; // 图片大小，以KB为单位
	private int mImageWidth;
	private int mImageHeight;
	private File mCacheDir;
	private Priority mPriority;
	public ImageZip(int minSizeKb, int maxSizeKb, int minLengthPix,
			int maxLengthPix, int minQuality, int maxQuality,
			long minNumOfPixels, long maxNumOfPixels, File cacheDir,
			Priority priority) {
		this.mMinSizeKb = minSizeKb;
		this.mMinNumOfPixels = minNumOfPixels;
		this.mMaxNumOfPixels = maxNumOfPixels;
		this.mMaxSizeKb = maxSizeKb;
		this.mMinLengthPix = minLengthPix;
		this.mMaxLengthPix = maxLengthPix;
		this.mMinQuality=minQuality;
		// Quality bounds are clamped into 10..100, so a minimum of 5 becomes 10 and a maximum of
		// 120 becomes 100.
		this.mMinQuality=this.mMinQuality>=10?this.mMinQuality:10;
		this.mMaxQuality=maxQuality;
		this.mMaxQuality=this.mMaxQuality<=100?this.mMaxQuality:100;
		this.mCacheDir = cacheDir;
		// Without a cache directory, a temp path is turned into a directory: an existing file
		// there is deleted and a directory is made in its place. If the temp file can't be
		// created, a "temp" entry in external storage is used, and the delete-and-mkdirs step runs
		// only if that entry already exists as a file.
		if (cacheDir == null) {
			File temp;
			try {
				temp = File.createTempFile("temp", "");
			} catch (IOException e) {
				temp = new File(Environment.getExternalStorageDirectory(), "temp");
			}
			if (temp.exists() && !temp.isDirectory()) {
				temp.delete();
				temp.mkdirs();
			}
			this.mCacheDir = temp;
		}
		// A null priority falls back to QUALITY, so later switches always see a value.
		if (priority != null)
			this.mPriority = priority;
		else
			mPriority = Priority.QUALITY;
	}

	/**
	 * Fluent builder; the -1, 0 and MAX_VALUE defaults leave a limit open, and
	 * computeInitialSampleSize ignores limits equal to 0 or -1.
	 */
	public static class Build {
		private int minSizeKb = -1; // 最小kb
		private int maxSizeKb = Integer.MAX_VALUE; // 最大kb
		private int minLengthPix = -1; // 最小像素,默认无限制
		private int maxLengthPix = Integer.MAX_VALUE; // 最大像素
		private int minQuality=30;
		private int maxQuality=100;
		private long maxNumOfPixels = Long.MAX_VALUE;
		private long minNumOfPixels = 0;
		private Priority priority = Priority.QUALITY;
		private File cacheDir;

		public Build setMinSize(int minSize) {
			this.minSizeKb = minSize;
			return this;
		}

		public Build setMaxSize(int maxSize) {
			this.maxSizeKb = maxSize;
			return this;
		}
		public Build setMinQuality(int minQuality) {
			this.minQuality = minQuality;
			return this;
		}
		public Build setMaxQuality(int maxQuality) {
			this.maxQuality = maxQuality;
			return this;
		}
		public Build setMinLength(int minLength) {
			this.minLengthPix = minLength;
			return this;
		}
		public Build setMinNumOfPixels(int minNumOfPixels) {
			this.minNumOfPixels = minNumOfPixels;
			return this;
		}
		public Build setMaxNumOfPixels(int maxNumOfPixels) {
			this.maxNumOfPixels = maxNumOfPixels;
			return this;
		}
		public Build setMaxLength(int maxLength) {
			this.maxLengthPix = maxLength;
			return this;
		}

		public Build setCacheDir(File cacheDir) {
			this.cacheDir = cacheDir;
			return this;
		}
		public Build setPriority(Priority priority) {
			this.priority = priority;
			return this;
		}

		public ImageZip build() {
			return new ImageZip(minSizeKb, maxSizeKb, minLengthPix,
					maxLengthPix,  minQuality, maxQuality,minNumOfPixels,maxNumOfPixels,
					cacheDir, priority);
		}

		/**
		 * cacheDir and priority are printed only when non-null.
		 */
		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("Build [minSizeKb=");
			builder.append(minSizeKb);
			builder.append(",\n maxSizeKb=");
			builder.append(maxSizeKb);
			builder.append(",\n minLengthPix=");
			builder.append(minLengthPix);
			builder.append(",\n maxLengthPix=");
			builder.append(maxLengthPix);
			builder.append(",\n minQuality=");
			builder.append(minQuality);
			builder.append(",\n maxQuality=");
			builder.append(maxQuality);
			builder.append(",\n maxNumOfPixels=");
			builder.append(maxNumOfPixels);
			builder.append(",\n minNumOfPixels=");
			builder.append(minNumOfPixels);
			builder.append(",\n ");
			if (cacheDir != null) {
				builder.append("cacheDir=");
				builder.append(cacheDir);
				builder.append(",\n ");
			}
			if (priority != null) {
				builder.append("priority=");
				builder.append(priority);
			}
			builder.append("]");
			return builder.toString();
		}
		
	}

	public static Build getBuild() {
		return new Build();
	}

	// 初始化数据
	private synchronized void init() throws FileNotFoundException {
		// isNeedZip clears mIsInit, so bounds and file size are read once per image path.
		if (mIsInit) // 已经初始化
			return;

		// 只解码边界大小，避免图片太大导致OOM
		mOptions = new Options();
		// Fills only outWidth and outHeight, with no pixel memory allocated.
		mOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mImagePath, mOptions);
		mImageWidth = mOptions.outWidth;
		mImageHeight = mOptions.outHeight;
		File tempFile = new File(mImagePath);
		mImageSizeKB = FileSize.setFile(tempFile).getSizeKB();
		mIsInit = true;
		Log.i(TAG,"imagePath"+mImagePath+"\nwidth:" + mImageWidth + ", height:" + mImageHeight + ", size="
				+ FileSize.setFile(tempFile).getSize());
	}

	// 判断是否需要纯压缩像素
	private boolean isNeedZipPixel() throws FileNotFoundException {
		init();
		// 先判断是否达到最大像素，若是则需要压缩
		int maxLengthPix = Math.max(mImageWidth, mImageHeight);
		// When a maximum side is set, the longer side is compared with it; only when it isn't does
		// a positive minimum side act as the threshold, so a 3000 px side with minimum 1000 and no
		// maximum counts as too large.
		boolean result = mMaxLengthPix != Integer.MAX_VALUE ? maxLengthPix > mMaxLengthPix
				: mMinLengthPix>0 ? maxLengthPix > mMinLengthPix : false;
		// Exceeding the pixel limit or failing the heap check forces true whatever the side check
		// gave.
		result = mMaxNumOfPixels > 0
				&& (long) mImageWidth * mImageHeight > mMaxNumOfPixels ? true : result;
		 // 判断图片大小是否占用过大的内存
		result = !checkBitmapFitsInMemory(mImageWidth, mImageHeight,config)?true:result;
		return result;

	}

	// 判断是否需要压缩质量
	private boolean isNeedZipQuality() throws FileNotFoundException {
		init();
		// 再判断是否大于最大压缩值，若是则需要压缩
		boolean result = mImageSizeKB > mMaxSizeKb;
		return result;
	}

	// 是否需要压缩
	public boolean isNeedZip(String imagePath) throws FileNotFoundException {
		mIsInit = false;
		this.mImagePath = imagePath;
		init(); // 初始化数据
		// The || short-circuits, so the pixel and memory checks run only when the file is within
		// mMaxSizeKb.
		return isNeedZipQuality() ||isNeedZipPixel(); // 若两者有一个需要压缩则需要压缩，若都不需要则不需要压缩
	}

	/**
	 * 压缩图片
	 * 
	 * @param imagePath
	 *            原来图片路径
	 * @return 返回压缩后的图片路径，若不需要压缩则返回原图片路径
	 * @throws FileNotFoundException
	 */
	public String zipImage(String imagePath) throws FileNotFoundException {
		Bitmap bitmap = null;
		FileOutputStream fos = null;
		// On any exception the original path is returned, because imagePath is reassigned only
		// after the JPEG is written and flushed.
		if (isNeedZip(imagePath)) {
			try {
				bitmap = getBitmap();

				File originFile = new File(imagePath);
				// The output keeps the source file name, so a file of that name already in the
				// cache directory is overwritten.
				File temp = new File(mCacheDir, originFile.getName());
				fos = new FileOutputStream(temp);
				int quality = getQuality();
				bitmap.compress(CompressFormat.JPEG, quality,
						fos);
				fos.flush();
				imagePath = temp.getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The stream is closed and the bitmap recycled whether or not writing succeeded,
				// freeing its pixel memory at once.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
					}
				}
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}
		return imagePath;
	}

	private Bitmap getBitmap() {
		Options option = getBitmapOptions();
		Bitmap bitmap = null;
		// Exceptions here, including one from logging a null decode result, are caught, and
		// whatever decodeFile returned, possibly null, is passed back.
		try {
			bitmap = BitmapFactory.decodeFile(mImagePath, option);
			Log.i(TAG,"Bitmap size:"+FileSize.setSize(CompatUtils.getBitmapSize(bitmap)).getSize()+", width:"+bitmap.getWidth()+",height:"+bitmap.getHeight()+",inSampleSize:"+mImageWidth*1.0f/bitmap.getWidth());
		} catch (Exception e) {
			e.printStackTrace();

		}
		return bitmap;
	}

	private Options getBitmapOptions() {
		double[] result = computeInitialSampleSize();
		int[] powerTwo = computePowSize(result);
		// 从最小值开始尝试
		int l = (int) Math.pow(2, powerTwo[0]);
		int h = (int) Math.pow(2, powerTwo[1]);

		// 再次判断是否低于可用内存
		int availableMinSize = getAvailableLowerPowSize();
		// l is doubled until the sampled image fits the heap, e.g. l=2 with availableMinSize 3
		// becomes 4.
		if (l < availableMinSize) {
			for (; l < availableMinSize; l = l * 2) {
			}
		}
		Options option = new Options();
		// With no lower bound on sampling, the smallest power of two covering minSize is used.
		if (result[1] == Integer.MAX_VALUE) {
			option.inSampleSize = l; // 比最小值还小，则启用最小压缩率
		} else if (l == h) {
			option.inSampleSize = l;
		} else if (l >= h) {
			int size = l / 2;
			// Halves size toward maxSize, but doubles back and stops once it drops below the
			// memory floor.
			while (size > result[1] && result[1] != 0) {
				if (size < availableMinSize) {
					size = size * 2;
					break;
				} else {
					size = size / 2;
				}
			}
			for (; size < availableMinSize && size != 0; size = size * 2) {
			}
			int inTargetDensity = (int) (480 * size / result[0]);

			option.inSampleSize = size;
			// Density scaling is added only when size is below minSize, i.e. sampling alone
			// doesn't shrink enough.
			if (inTargetDensity < 480) {

				option.inScaled = true;
				option.inDensity = 480;
				option.inTargetDensity = inTargetDensity;
			}
		} else {
			// Both priorities take h, the largest power of two not above maxSize; mPriority is
			// never null, so the default branch is not taken.
			switch (mPriority) {
			case QUALITY:
			case SIZE:
				option.inSampleSize = h;
				break;
			default:
				option.inSampleSize = l;
				break;
			}

		}
		option.inJustDecodeBounds = false;
		option.inInputShareable = true;
		option.inPurgeable = true;
		return option;

	}

	/**
	 * Smallest whole scale factor at which the pixel count fits the free heap, e.g. 12,000,000
	 * pixels with 3,000,000 available gives ceil(sqrt(4)) = 2. It returns 1 when the available
	 * count is 0 or -1.
	 */
	private int getAvailableLowerPowSize() {
		double width = mOptions.outWidth;
		double height = mOptions.outHeight;
		int result = 0;
		long maxNumOfPixels = getAvailableMaxNumOfPixels(config);
		if (maxNumOfPixels != 0 && maxNumOfPixels != -1) {
			result = (int) Math.ceil(Math
					.sqrt((width * height) / maxNumOfPixels));
		}else{
			result=1;
		}
		return result;

	}

	// 2的X次方，转化为数组便于查找
	private static int[] computePowSize(double[] powSize) {
		double min = powSize[0];
		double max = powSize[1];
		int[] resultSize = new int[2];
		int l = 0;
		int h = 0;
		int index = 1;
		while (index < min) {
			index = index * 2;
			l++;
			h++;
		}
		if (max != Integer.MAX_VALUE) {
			while (index <= max) {
				index = index * 2;
				h++;
			}
		}

		h--;
		resultSize[0] = l;
		resultSize[1] = h;
		return resultSize;
	}

	/**
	 * Returns {minSize, maxSize}, the allowed range of linear scale factors. For 4000x3000 with
	 * maxSizeKb 200 under QUALITY, 800 KB allows 204,800 pixels, and sqrt(12,000,000/204,800) ≈
	 * 7.65 beats a maxLength-1920 ratio of 2.08, so minSize is 7.65.
	 */
	private double[] computeInitialSampleSize() {
		double width = mOptions.outWidth;
		double height = mOptions.outHeight;
		// 先计算出原始最大像素所在值
		double minSize = 1;
		double maxSize = Integer.MAX_VALUE;
		// The long cast keeps the default Integer.MAX_VALUE times the factor from overflowing.
		long numOfPixels = getNumOfPixelsFromSize((long) mMaxSizeKb
				* getCompressionRatio(), config);

		if (mMaxNumOfPixels != 0 && mMaxNumOfPixels != -1) {
			mMaxNumOfPixels = Math.min(numOfPixels, mMaxNumOfPixels);
		} else {
			mMaxNumOfPixels = numOfPixels;
		}
		double pixelsSize = 1;
		if (mMaxNumOfPixels != 0 && mMaxNumOfPixels != -1) {
			pixelsSize = Math.sqrt((width * height) / mMaxNumOfPixels);
		}
		if (mMaxLengthPix != 0 && mMaxLengthPix != -1) {
			minSize = Math.max(width / (mMaxLengthPix), height
					/ (mMaxLengthPix));
		}
		// 取像素数与边长两种限制中较大的压缩比
		if (pixelsSize > minSize) {
			minSize = pixelsSize;
		}

		// No upscaling: factors below 1 are clamped to 1.
		if (minSize < 1) {
			minSize = 1;
		}

		// With the default minSizeKb of -1 this gives -1024 pixels, so the sqrt below takes a
		// negative number and yields NaN.
		numOfPixels = getNumOfPixelsFromSize(mMinSizeKb
				* getCompressionRatio(), config);

		if (mMinNumOfPixels != 0 && mMinNumOfPixels != -1) {
			mMinNumOfPixels = Math.max(numOfPixels, mMinNumOfPixels);
		} else {
			mMinNumOfPixels = numOfPixels;
		}
		if (mMinNumOfPixels != 0 && mMinNumOfPixels != -1) {
			maxSize = Math.sqrt((width * height) / mMinNumOfPixels);
		}
		double lengthSize = Integer.MAX_VALUE;
		if (mMinLengthPix != 0 && mMinLengthPix != -1) {
			lengthSize = Math.max(width / (mMinLengthPix), height
					/ (mMinLengthPix));
		}
		// 取像素数与边长两种限制中较小的压缩比
		if (!(maxSize < lengthSize)) {
			maxSize = lengthSize;
		}

		double[] result = { minSize, maxSize };
		return result;
	}

	/**
	 * Multiplier that turns a KB file-size limit into a decoded-bitmap budget.
	 */
	private int getCompressionRatio() {
		switch (mPriority) {
		case QUALITY:
			return 4;
		case SIZE:
			return 10;
		}
		return 10;
	}
	/**
	 * SIZE caps quality at 90 but not below mMinQuality: max 100 with min 30 gives 90, and max 50
	 * gives 50.
	 */
	private int getQuality() {
		switch (mPriority) {
		case QUALITY:
			return mMaxQuality;
		case SIZE:
			return Math.max(mMinQuality, Math.min(90, mMaxQuality));
		}
		return Math.max(mMinQuality, Math.min(90, mMaxQuality));
	}
	/**
	 * Adds the bitmap's bytes, the native heap already allocated and the reserve, and compares the
	 * total with the VM heap limit; a 4000x3000 ARGB_8888 image alone needs 48,000,000 bytes.
	 */
	public static boolean checkBitmapFitsInMemory(long bitmapWidth,
			long bitmapHeight, Config config) {
		long requiredMem = bitmapWidth * bitmapHeight
				* getBytesPerPixel(config)+ Debug.getNativeHeapAllocatedSize()
				+ (long) Math.max(Reserve_Size,
						Runtime.getRuntime().maxMemory() * 0.1);
		return requiredMem < Runtime.getRuntime().maxMemory();
	}
	
	/**
	 * Converts KB to pixels, e.g. 800 KB at 4 bytes per pixel is 204,800.
	 */
	public static long getNumOfPixelsFromSize(long size, Config config) {
		return size * 1024 / getBytesPerPixel(config);

	}

	/**
	 * Can be negative when the native heap plus the reserve exceed the limit.
	 */
	public static long getAvailableMaxNumOfPixels(Config config) {
		return (Runtime.getRuntime().maxMemory()
				- Debug.getNativeHeapAllocatedSize() - (long) Math.max(
				ImageZip.Reserve_Size, Runtime.getRuntime().maxMemory() * 0.1))
				/ getBytesPerPixel(config);
	}

	/**
	 * The same free-heap budget as above, in bytes rather than pixels.
	 */
	public static long getMaxAvailableSizes() {
		return Runtime.getRuntime().maxMemory()
				- Debug.getNativeHeapAllocatedSize()-(long) Math.max(Reserve_Size, Runtime.getRuntime().maxMemory() * 0.1);
	}
	/**
	 * Check if a particular set of BitmapFactory.Options can be used for in
	 * bitmap.
	 * 
	 * @param candidate
	 *            - Bitmap to check
	 * @param targetOptions
	 *            - Options that have the out* value populated
	 * @return true if <code>candidate</code> can be used for inBitmap re-use
	 *         with <code>targetOptions</code>
	 */
	@SuppressLint("NewApi")
	static boolean canUseForInBitmap(Bitmap candidate,
			BitmapFactory.Options targetOptions) {
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			// From Android 4.4 (KitKat) onward we can re-use if the byte size
			// of
			// the new bitmap is smaller than the reusable bitmap candidate
			// allocation byte count.
			int width = targetOptions.outWidth / targetOptions.inSampleSize;
			int height = targetOptions.outHeight / targetOptions.inSampleSize;
			int byteCount = width
					* height
					* getBytesPerPixel(candidate.getConfig());
			return byteCount <= candidate.getAllocationByteCount();
		} else {
			// On earlier versions, the dimensions must match exactly and the
			// inSampleSize must be 1
			return candidate.getWidth() == targetOptions.outWidth
					&& candidate.getHeight() == targetOptions.outHeight
					&& targetOptions.inSampleSize == 1;
		}
	}

	/**
	 * A helper function to return the byte usage per pixel of a bitmap based on
	 * its configuration.
	 */
	static int getBytesPerPixel(Config config) {
		if (config == Config.ARGB_8888) {
			return 4;
		} else if (config == Config.RGB_565) {
			return 2;
		} else if (config == Config.ARGB_4444) {
			return 2;
		} else if (config == Config.ALPHA_8) {
			return 1;
		}
		// Configs not listed, including null, count as 1 byte.
		return 1;
	}
}
