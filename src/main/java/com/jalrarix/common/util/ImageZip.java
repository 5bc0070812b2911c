/*
 * Shrinks an image file so that it fits limits on file size, side length and pixel count, and fits
 * the heap, then writes the result as a JPEG into a cache directory. Callers configure an instance
 * through Build, then call zipImage or isNeedZip with a path. init reads only the bounds and file
 * size into shared fields, and the isNeedZip checks compare them with the limits. getBitmapOptions
 * turns the limits into a power-of-two inSampleSize, sometimes with density scaling added, and
 * getBitmap decodes with those options before zipImage compresses. Per-image state lives in
 * instance fields, so each step works on the path most recently passed to isNeedZip.
 */
package com.jalrarix.common.util;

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

/**
 * 图片压缩工具类
 */
public class ImageZip {
	
	private int mMinSizeKb;															//最小大小,单位:KB
	private long mMinNumOfPixels;													//最小像素总数,像素总数=宽*高
	private long mMaxNumOfPixels;													//最大像素总数,像素总数=宽*高
	private int mMaxSizeKb;															//最大大小,单位:KB
	private int mMinLengthPix;														//单边最小大小，单位:像素
	private int mMaxLengthPix;														//单边最大大小，单位:像素
	private int mMinQuality;														//压缩最小质量
	private int mMaxQuality;														//压缩最大质量
	private boolean mIsInit;														//是否初始化
	private String mImagePath;														//图片路径
	private int mImageWidth;														//图片当前宽度
	private int mImageHeight;														//图片当前高度
	private double mImageSizeKB;													//图片大小
	private File mCacheDir;															//压缩后文件存储目录，文件名与原始文件名一样
	private Priority mPriority;	
	private BitmapFactory.Options mOptions;
	private static final String TAG = "ImageZip";
	private static final boolean DEBUG = false;
	public static Build getBuild() {
		return new Build();
	}
	
	/**
	 * 压缩优先级
	 */
	public static enum Priority{
		QUALITY,					//品质优先
		SIZE,						//大小优先
	}

	/**
	 * 保留内存大小
	 */
	private static final int Reserve_Size = 4 * 1024 * 1024;
	
	/**
	 * Quality bounds are clamped so the minimum is at least 10 and the maximum at most 100. The
	 * other limits are stored as given; computeInitialSampleSize treats 0 and -1 as unset.
	 */
	public ImageZip(int minSizeKb, int maxSizeKb,
			int minLengthPix, int maxLengthPix,
			int minQuality, int maxQuality,
			long mMinNumOfPixels, long mMaxNumOfPixels,
			File cacheDir, Priority priority) {
		super();
		this.mMinSizeKb = minSizeKb;
		this.mMinNumOfPixels = mMinNumOfPixels;
		this.mMaxNumOfPixels = mMaxNumOfPixels;
		this.mMaxSizeKb = maxSizeKb;
		this.mMinLengthPix = minLengthPix;
		this.mMaxLengthPix = maxLengthPix;
		this.mMinQuality = minQuality;
		this.mMinQuality = this.mMinQuality >= 10? this.mMinQuality: 10;
		this.mMaxQuality = maxQuality;
		this.mMaxQuality = (this.mMaxQuality <= 100? this.mMaxQuality: 100);
		this.mCacheDir = cacheDir;
		// Without a cache directory, a temp file is created, deleted and recreated as a directory
		// of the same name. If the temp file cannot be created, a "temp" directory under external
		// storage is used instead.
		if(cacheDir == null){
			File tempFile;
			try {				
				tempFile = File.createTempFile("temp", "");
			} catch (IOException e) {
				tempFile = new File(Environment.getExternalStorageDirectory(), "temp");
			}
			if(tempFile.exists() && !tempFile.isDirectory()){
				tempFile.delete();
				tempFile.mkdirs();
			}
			tempFile.mkdirs();
			this.mCacheDir = tempFile;
		}
		if(priority == null){
			this.mPriority = Priority.QUALITY;
		}else{			
			this.mPriority = priority;
		}
	}
	
	/**
	 * Decoding with inJustDecodeBounds fills mOptions.outWidth and outHeight without allocating
	 * pixels, so even very large images can be measured. The mIsInit guard makes repeated calls
	 * cheap, and isNeedZip clears it to force a reread. getAvailableLowerPowSize and
	 * computeInitialSampleSize read mOptions, so init must run before them.
	 */
	private synchronized void init() throws FileNotFoundException {
		if(mIsInit){ return;}
		mOptions = new BitmapFactory.Options();
		mOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mImagePath, mOptions);
		mImageWidth = mOptions.outWidth;
		mImageHeight = mOptions.outHeight;
		File imageFile = new File(mImagePath);
		mImageSizeKB = FileSize.setFile(imageFile).getSizeKB();
		mIsInit = true;
		Log.i(TAG, "imagePath" + mImagePath + "\nwidth:" + mImageWidth + ", height:" + mImageHeight 
				+ ", size=" + FileSize.setFile(imageFile).getSize());
	}

	/**
	 * When a real maximum side is set, the longer side is compared against it; only when that
	 * maximum is the MAX_VALUE default does a positive minimum side act as the threshold. A
	 * pixel-count ceiling or the heap check can also force scaling: a 4000x3000 ARGB_8888 bitmap
	 * needs 48 MB and so fails checkBitmapFitsInMemory under a 48 MB heap limit.
	 */
	private boolean isNeedZipPixel() throws FileNotFoundException {
		init();
		int maxLength = Math.max(mImageWidth, mImageHeight);
		boolean result = false;
		if (mMaxLengthPix != Integer.MAX_VALUE) {
			result = maxLength > mMaxLengthPix;
		} else {
			if (mMinLengthPix > 0) {
				result = maxLength > mMinLengthPix;
			}
		}
		
		// The long cast keeps width times height from overflowing int for very large images.
		result = result || (mMaxNumOfPixels > 0 && (long) mImageWidth * mImageHeight > mMaxNumOfPixels);
		result = result || !checkBitmapFitsInMemory(mImageWidth, mImageHeight, config);
		return result;
	}

	/**
	 * Only the file size is checked here; the Build default of Integer.MAX_VALUE KB never triggers
	 * it.
	 */
	private boolean isNeedZipQuality() throws FileNotFoundException {
		init();
		return mImageSizeKB > mMaxSizeKb;
	}
	
	/**
	 * 判断图片是否需要压缩
	 * <p>
	 * 1.图片大小大于设置的最大值<br>
	 * 2.图片宽度或者高度大于设置的最大值
	 * @param imagePath
	 * @return
	 */
	public boolean isNeedZip(String imagePath) throws FileNotFoundException {
		// Clearing mIsInit makes init reread bounds and size for the new path, and the two helper
		// checks then reuse those values.
		mIsInit = false;
		mImagePath = imagePath;
		init();
		return isNeedZipQuality() || isNeedZipPixel();
	}

	private static final Config config = Config.ARGB_8888;
	/**
	 * Returns the path of the compressed copy in mCacheDir, named like the source. It returns the
	 * original path when no compression is needed or any step throws. If decoding failed,
	 * getBitmap returns null, so compress throws, the catch absorbs it and the original path comes
	 * back. A file of the same name already in the cache directory is overwritten.
	 */
	public String zipImage(String path) throws FileNotFoundException {
		if (isNeedZip(path)) {
			Bitmap bitmap = getBitmap();
			File zipedFile = new File(path);
			FileOutputStream outputStream = null;
			try {				
				File dest = new File(mCacheDir, zipedFile.getName());
				outputStream = new FileOutputStream(dest);
				int quality = getQuality();
				bitmap.compress(CompressFormat.JPEG, quality, outputStream);
				outputStream.flush();
				return dest.getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
					}
				}
				// Recycling in finally frees the decoded pixels on both success and failure, since
				// the bitmap never leaves this method.
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
					bitmap = null;
				}
			}
		}
		return path;
	}
	
	/**
	 * The width ratio between the original and the decoded bitmap is computed only for the log
	 * line. Any exception is printed, and the bitmap is then null or whatever decodeFile returned.
	 */
	private Bitmap getBitmap(){
		Bitmap bitmap = null;
		BitmapFactory.Options bitmapOptions = getBitmapOptions();
		try {
			bitmap = BitmapFactory.decodeFile(mImagePath, bitmapOptions);
			
			int bitmapByteSize = CompatUtils.getBitmapSize(bitmap);
			float inSampleSize = mImageWidth * 1.0f / bitmap.getWidth();
			
			Log.i(TAG, "Bitmap size:" + FileSize.setSize(bitmapByteSize).getSize()
					+ ", width:" + bitmap.getWidth() + ",height:" + bitmap.getHeight() + ",inSampleSize:" + inSampleSize);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	
	/**
	 * scale[0] is the smallest shrink factor that meets the maximum limits. scale[1] is the
	 * largest that still meets the minimum limits, or Integer.MAX_VALUE for no minimum. inSampleSize
	 * is a power of two chosen between them.
	 */
	private BitmapFactory.Options getBitmapOptions(){
		double[] scale = computeInitialSampleSize();
		
		// The exponents become powers of two. For example, bounds {4.84, 20} give exponents 3 and
		// 4, so lowerPowSize is 8 and upperPowSize is 16.
		int[] powSize = computePowSize(scale);
		int lowerPowSize = (int) Math.pow(2, powSize[0]);
		int upperPowSize = (int) Math.pow(2, powSize[1]);
		
		// The lower size is doubled until it reaches the heap floor from getAvailableLowerPowSize.
		// For example, 8 stays 8 when the floor is 1, but becomes 16 when the floor is 12.
		int availableLowSize = getAvailableLowerPowSize();
		if(lowerPowSize < availableLowSize){
			while (lowerPowSize < availableLowSize) {
				lowerPowSize *= 2;
			}
		}
		Options bitmapOptions = new Options();
		// With no lower limits, the smallest sufficient power of two is used. A 4000x3000 image
		// with maxSizeKb 500 under QUALITY has a lower bound of about 4.84, so inSampleSize is 8
		// and the decode is 500x375.
		if(scale[1] == Integer.MAX_VALUE){
			bitmapOptions.inSampleSize = lowerPowSize;
		}else if (lowerPowSize == upperPowSize) {
			bitmapOptions.inSampleSize = lowerPowSize;
		}else {
			// When the exponents leave a range, the switch picks upperPowSize for both QUALITY and
			// SIZE.
			if(lowerPowSize < upperPowSize){
			switch (mPriority) {
			case QUALITY:
				bitmapOptions.inSampleSize = upperPowSize;
				break;
			case SIZE:
				bitmapOptions.inSampleSize = upperPowSize;
				break;
			default:
				bitmapOptions.inSampleSize = lowerPowSize;
				break;
			}
			}else{ //lowerPowSize > upperPowSize
				// When no power of two fits between the bounds, sampling starts one step below
				// lowerPowSize. It steps down while it is above the upper bound but not below the
				// heap floor, and density scaling does the rest of the shrink. For bounds {4.84,
				// 6}: lowerPowSize is 8, minPowSize is 4, and density is (int)(480*4/4.84) = 396,
				// so the image is sampled by 4 and scaled by 396/480, about 4.85 overall.
				int minPowSize = lowerPowSize / 2;
				while (minPowSize > scale[1] && scale[1] != 0 && minPowSize > 1) {
					minPowSize /= 2;
					if (minPowSize < availableLowSize) {
						minPowSize *= 2;
						break;
					}
				}
				while (minPowSize < availableLowSize && minPowSize != 0) {
					minPowSize *= 2;
				}
				int density = (int) (480 * minPowSize / scale[0]);
				bitmapOptions.inSampleSize = minPowSize;
				if (density < 480) {
					bitmapOptions.inScaled = true;
					bitmapOptions.inDensity = 480;
					bitmapOptions.inTargetDensity = density;
				}
			}
		}
		bitmapOptions.inJustDecodeBounds = false;
		bitmapOptions.inInputShareable = true;
		bitmapOptions.inPurgeable = true;
		return bitmapOptions;
	}
	
	/**
	 * Gives the smallest whole shrink factor per side that fits the image's pixel count into the
	 * heap estimate. For example, 12,000,000 pixels against 3,000,000 available gives
	 * ceil(sqrt(4)) = 2. An estimate of 0 or -1 yields 1.
	 */
	private int getAvailableLowerPowSize() {
		double p = ((double) mOptions.outWidth * mOptions.outHeight);
		long availableMaxNumOfPixels = getAvailableMaxNumOfPixels(config);
		if (availableMaxNumOfPixels != 0 && availableMaxNumOfPixels != -1) {
			return  (int) Math.ceil(Math.sqrt(p / availableMaxNumOfPixels));
		}
		return 1;
	}

	/**
	 * Counts the doublings of 1 needed to reach at least sizes[0], which gives the lower exponent,
	 * then keeps doubling while the power stays within sizes[1]; the final decrement yields the
	 * exponent of the largest power not above sizes[1]. For {4.84, 20}: reaching 8 takes 3
	 * doublings, 16 fits and 32 does not, giving {3, 4}. With an unlimited sizes[1], the upper
	 * exponent is the lower one minus 1.
	 */
	private static int[] computePowSize (double[] sizes) {
		double initialSize = sizes[0];
		double maxStandardSize = sizes[1];
		int initialPowSize = 0, lowerPowSize = 0, upperPowSize = 0;
		int pow2 = 1;
		while (pow2 < initialSize) {
			pow2 *= 2;
			initialPowSize++;
			lowerPowSize++;
		}
		upperPowSize = initialPowSize;
		if (maxStandardSize != Integer.MAX_VALUE) {			
			while (pow2 <= maxStandardSize) {
				pow2 *= 2;
				upperPowSize++;
			}
		}
		upperPowSize--;
		return new int[] {lowerPowSize, upperPowSize};
	}

	/**
	 * Index 0 is the larger of the pixel-count and side-length shrink ratios, floored at 1. Index
	 * 1 is the smaller of the minimum-limit ratios, or Integer.MAX_VALUE when those are unset. The
	 * KB limit becomes pixels by assuming the file is getCompressionRatio times smaller than the
	 * ARGB_8888 bitmap. For example, 500 KB under QUALITY allows 2000 KB of pixels, which is
	 * 512,000 pixels, so a 4000x3000 image needs sqrt(12,000,000/512,000) ≈ 4.84.
	 */
	private double[] computeInitialSampleSize () {
		double w = mOptions.outWidth;
		double h = mOptions.outHeight;
		int minMaxQuality = getCompressionRatio();
		long idealMaxNumOfPixels = getNumOfPixelsFromSize((long) mMaxSizeKb * minMaxQuality, config);
		// This overwrites mMaxNumOfPixels, and mMinNumOfPixels below likewise, so the narrowed
		// values carry over to later images, including isNeedZipPixel's ceiling.
		if (mMaxNumOfPixels == 0 || mMaxNumOfPixels == -1) {
			mMaxNumOfPixels = idealMaxNumOfPixels;
		} else {
			mMaxNumOfPixels = Math.min(idealMaxNumOfPixels, mMaxNumOfPixels);
		}
		double lowerBound = (mMaxNumOfPixels == 0 || mMaxNumOfPixels == -1) ?
				1: Math.sqrt(w * h / mMaxNumOfPixels);
		double l = (mMaxLengthPix == 0 || mMaxLengthPix == -1) ?
				1: Math.max(w / mMaxLengthPix, h / mMaxLengthPix);
		lowerBound = lowerBound > l ? lowerBound: l;
		lowerBound = lowerBound < 1 ? 1: lowerBound;
		
		//最小要求
		long idealMinNumOfPixels = getNumOfPixelsFromSize(mMinSizeKb * getCompressionRatio(), config);
		if (mMinNumOfPixels == 0 || mMinNumOfPixels == -1) {
			mMinNumOfPixels = idealMinNumOfPixels;
		} else {
			mMinNumOfPixels = Math.max(idealMinNumOfPixels, mMinNumOfPixels);
		}
		double upperBound = (mMinNumOfPixels == 0 || mMinNumOfPixels == -1) ?
				Integer.MAX_VALUE: Math.sqrt(w * h / mMinNumOfPixels);
		l = (mMinLengthPix == 0 || mMinLengthPix == -1) ?
				Integer.MAX_VALUE: Math.max(w / mMinLengthPix, h / mMinLengthPix);
		upperBound = upperBound < l ? upperBound: l;
		return new double[] {lowerBound, upperBound};
	}
	
	/**
	 * Assumed ratio of decoded bitmap bytes to compressed file size. SIZE assumes stronger
	 * compression, so the same KB limit allows more pixels.
	 */
	private int getCompressionRatio(){
		switch (mPriority) {
		case QUALITY:
			
			return 4;
		case SIZE:
			
			return 10;
		default:
			
			return 10;
		}
	}
	/**
	 * Caps the maximum at 100 for QUALITY or 90 otherwise, but never goes below the minimum. With
	 * the Build defaults of 30 and 100, this gives 100 under QUALITY and 90 under SIZE.
	 */
	private int getQuality(){
		switch (mPriority) {
		case QUALITY:
			
			return Math.max(mMinQuality, Math.min(100, mMaxQuality));
		case SIZE:
			
			return Math.max(mMinQuality, Math.min(90, mMaxQuality));
		default:
			
			return Math.max(mMinQuality, Math.min(90, mMaxQuality));
		}
	}
	
	/**
	 * The bitmap's bytes, plus the native heap in use, plus a reserve of 4 MB or a tenth of the
	 * heap limit (whichever is larger), must stay below Runtime.maxMemory().
	 */
	public static boolean checkBitmapFitsInMemory(long bWidth, long bHeight,
			Config config) {
		long bitmapBytes = bWidth * bHeight * getBytesPerPixel(config);
		// Reject bitmaps that use too many bytes
		double sizeLimit = Math.max(ImageZip.Reserve_Size, Runtime
				.getRuntime().maxMemory() * 0.1);

		long availableSizes = bitmapBytes + Debug.getNativeHeapAllocatedSize()
				+ Double.valueOf(sizeLimit).longValue();
		return availableSizes < Runtime.getRuntime().maxMemory();
	}
	
	/**
	 * Converts kilobytes to a pixel count. For example, 2000 KB at 4 bytes per pixel gives
	 * 1024*2000/4 = 512,000 pixels.
	 */
	public static long getNumOfPixelsFromSize(long size, Config config) {
		return 1024 * size / getBytesPerPixel(config);
	}
	
	/**
	 * Uses the same heap budget as checkBitmapFitsInMemory, expressed in pixels;
	 * getMaxAvailableSizes returns it in bytes. The subtraction can reach zero or below when
	 * memory is tight.
	 */
	public static long getAvailableMaxNumOfPixels(Config config) {
		return (Runtime.getRuntime().maxMemory()
				- Debug.getNativeHeapAllocatedSize() - (long) Math.max(Reserve_Size,
				Runtime.getRuntime().maxMemory() * 0.1))
				/ getBytesPerPixel(config);
	}
	
	public static long getMaxAvailableSizes(){
		return Runtime.getRuntime().maxMemory() - Debug.getNativeHeapAllocatedSize() - (long) Math.max(Reserve_Size, Runtime.getRuntime().maxMemory() * 0.1);
	}

	/**
	 * Return true if the given bitmap can be used as the "inBitmap" for another
	 * bitmap decoding operation. When targeting Android 4.4 (API level 19) and
	 * beyond, "in-place" bitmap reuse is achieved with
	 * "inSampleSize > 1 && inBitmap"
	 * 
	 * In earlier versions, the restrictions are more stringent: -
	 * inPreferredConfig must match that of the candidate inBitmap - inSampleSize
	 * must be 1 - inDensity and Options.inTargetDensity must match
	 * 
	 * @param candidate
	 *            Bitmap to check
	 * @param targetOptions
	 *            Options that have the out* value populated
	 * @return true if <code>candidate</code> can be used for inBitmap reuse
	 */
	@SuppressLint("NewApi")
	static boolean canUseForInBitmap(Bitmap candidate, Options targetOptions) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			// From Android 4.4 (KitKat) onward we can re-use if the byte size of
			// the new bitmap is smaller than the reusable bitmap candidate
			// allocation byte count.
			int width = targetOptions.outWidth / targetOptions.inSampleSize;
			int height = targetOptions.outHeight / targetOptions.inSampleSize;
			int byteCount = width * height
					* getBytesPerPixel(candidate.getConfig());
			return byteCount <= candidate.getAllocationByteCount();
		}

		// On earlier versions, the dimensions must match exactly and the
		// inSampleSize must be 1
		return candidate.getWidth() == targetOptions.outWidth
				&& candidate.getHeight() == targetOptions.outHeight
				&& targetOptions.inSampleSize == 1;
	}

	/**
	 * A helper function to return the byte usage per pixel of a bitmap based on
	 * its configuration.
	 */
	static int getBytesPerPixel(Config config) {
		// Any other config, including null, counts as 1 byte per pixel.
		if (config == Config.ARGB_8888) {
			return 4;
		} else if (config == Config.RGB_565) {
			return 2;
		} else if (config == Config.ARGB_4444) {
			return 2;
		} else if (config == Config.ALPHA_8) {
			return 1;
		}
		return 1;
	}
	
	/**
	 * Collects limits through fluent setters and hands them to the constructor. The -1, 0 and
	 * MAX_VALUE defaults leave each limit off, quality defaults to the range 30 to 100, and
	 * priority defaults to QUALITY.
	 */
	public static class Build{
		
		private int minSizeKb = -1;
		private int maxSizeKb = Integer.MAX_VALUE;
		private int minLengthPix = -1;
		private int maxLengthPix = Integer.MAX_VALUE;
		private int minQuality = 30;
		private int maxQuality = 100;
		private long maxNumOfPixels = Long.MAX_VALUE;
		private long minNumOfPixels = 0;
		private File cacheDir;
		private Priority priority = Priority.QUALITY;
		
		public Build setMinSize(int minSize){
			this.minSizeKb = minSize;
			return this;
		}
		public Build setMaxSize(int maxSize){
			this.maxSizeKb = maxSize;
			return this;
		}
		public Build setMinQuality(int minQuality){
			this.minQuality = minQuality;
			return this;
		}
		public Build setMaxQuality(int maxQuality){
			this.maxQuality = maxQuality;
			return this;
		}
		public Build setMinLength(int minLength){
			this.minLengthPix = minLength;
			return this;
		}
		/**
		 * The pixel-count setters take int although the fields are long, so a ceiling above
		 * Integer.MAX_VALUE can only come from the default.
		 */
		public Build setMinNumOfPixels(int minNumOfPixels){
			this.minNumOfPixels = minNumOfPixels;
			return this;
		}
		public Build setMaxNumOfPixels(int maxNumOfPixels){
			this.maxNumOfPixels = maxNumOfPixels;
			return this;
		}
		public Build setMaxLength(int maxLength){
			this.maxLengthPix = maxLength;
			return this;
		}
		public Build setCacheDir(File cacheDir){
			this.cacheDir = cacheDir;
			return this;
		}
		public Build setPriority(Priority priority){
			this.priority = priority;
			return this;
		}
		public ImageZip build(){
			return new ImageZip(minSizeKb, maxSizeKb,
					minLengthPix, maxLengthPix,
					minQuality, maxQuality,
					minNumOfPixels, maxNumOfPixels,
					cacheDir, priority);
		}
		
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
			// cacheDir and priority are left out of the text when they are null.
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
}
