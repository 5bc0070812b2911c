/*
 * Decodes an image from a byte array or a file into a Bitmap that fits both the configured limits
 * and the memory left on the heap. decode sends all decoding through one static lock and turns an
 * OutOfMemoryError into a null result. doParse first reads only the image bounds. It then either
 * decodes at full size or builds sampling options in getBitmapOptions, which combines the bounds
 * from computeInitialSampleSize, their powers of two from computePowSize and the memory floor from
 * getAvailableLowerPowSize. A decoded bitmap larger than the size from getResizedDimension is then
 * scaled down to that size.
 */
package com.jalrarix.common.volley.netImage.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Debug;

import com.jalrarix.common.util.CompatUtils;
import com.jalrarix.common.util.FileSize;
import com.jalrarix.common.util.LogUtil;
import com.jalrarix.common.util.StringUtils;

import java.util.Arrays;

public class ImageDecoder {
    private static final String TAG = "ImageDecoder";
    private final int mMaxWidth, mMaxHeight;
    private final Bitmap.Config mDecodeConfig;

    /**
     * The value -1 or 0 means no limit. With these defaults and QUALITY with ARGB_8888, the upper
     * sample bound is unlimited, and the lower bound rises above 1 only for images of more than
     * 134217727 pixels.
     */
    private int mMinSizeKb = -1, mMaxSizeKb = 134217727;
    private int mMinLengthPix = -1, mMaxLengthPix = Integer.MAX_VALUE;
    private long mMinNumOfPixels = 0L, mMaxNumOfPixels = 2147483647L;
    private Priority mPriority = Priority.QUALITY;

    /**
     * Lock to guarantee that only a single bitmap can be decoded at a time.
     */
    private static final Object sDecodeLock = new Object();

    /**
     * Minimum memory kept free when deciding whether a bitmap fits.
     */
    private static final int Reserve_Size = 4 * 1024 * 1024;

    public ImageDecoder(int maxWidth, int maxHeight, Bitmap.Config decodeConfig) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mDecodeConfig = decodeConfig;
    }
    
    public Bitmap decode(ImageDecodingInfo imageDecodingInfo){
        // The lock is static, so decodes from every instance run one at a time.
        synchronized (sDecodeLock) {
            try {
               // doParse itself prefers data over filePath; when neither is present, the method
               // falls through and returns null.
               if(imageDecodingInfo.data != null){
            	   return doParse(imageDecodingInfo);
               }else if(!StringUtils.isEmpty(imageDecodingInfo.filePath)){
            	   return doParse(imageDecodingInfo);
               }
            } catch (OutOfMemoryError e) {
            	// Running out of memory while decoding is logged and reported as a null bitmap
            	// instead of being propagated.
            	LogUtil.e(TAG, new Exception(String.format("Caught OOM for %d byte image, url=%s",
            			imageDecodingInfo.data != null ? imageDecodingInfo.data.length : 0,imageDecodingInfo.filePath)));
            }
            return null;
        }
    }

    /**
     * Main parsing routine.
     *
     * @param imageDecodingInfo
     * @return
     */
    private Bitmap doParse(ImageDecodingInfo imageDecodingInfo) {
    	Bitmap bitmap = null;
    	
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        if(imageDecodingInfo.data != null){
        	BitmapFactory.decodeByteArray(imageDecodingInfo.data, 0, imageDecodingInfo.data.length, options);
        }else{
        	BitmapFactory.decodeFile(imageDecodingInfo.filePath, options);
        }
        
        // Calculate the image's original size
        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;
        boolean canFitInMemory = checkBitmapFitsInMemory(actualWidth, actualHeight, mDecodeConfig);

		// Then compute the dimensions we would ideally like to decode to.
		// Activity 的测量出来的图片框的大小(dst的大小)

        if (mMaxWidth == 0 && mMaxHeight == 0 && canFitInMemory) {
			// no scaling required.
			options.inPreferredConfig = mDecodeConfig;
			// The reused options must have inJustDecodeBounds cleared, or the decode would again
			// return only bounds.
			options.inJustDecodeBounds = false;
			if(imageDecodingInfo.data != null){
				bitmap = BitmapFactory.decodeByteArray(imageDecodingInfo.data, 0, imageDecodingInfo.data.length, options);
			}else{
				bitmap = BitmapFactory.decodeFile(imageDecodingInfo.filePath, options);
			}
		} else {
			// The target size keeps the aspect ratio within mMaxWidth and mMaxHeight. When both
			// are 0, this branch runs only because the full-size image does not fit, and the
			// target is the actual size, so the sampled bitmap is never scaled up.
			int desiredWidth = getResizedDimension(mMaxWidth, mMaxHeight,
					actualWidth, actualHeight);
			int desiredHeight = getResizedDimension(mMaxHeight, mMaxWidth,
					actualHeight, actualWidth);
			// Builds fresh options; only outWidth and outHeight are taken from the bounds pass.
			BitmapFactory.Options objOptions = getBitmapOptions(options);
			if(imageDecodingInfo.data != null){
				bitmap = BitmapFactory.decodeByteArray(imageDecodingInfo.data, 0, imageDecodingInfo.data.length, objOptions);
			}else{
				bitmap = BitmapFactory.decodeFile(imageDecodingInfo.filePath, objOptions);
			}
			if(bitmap != null){
				// If necessary, scale down to the maximal acceptable size.
				if (bitmap != null && (bitmap.getWidth() > desiredWidth || bitmap.getHeight() > desiredHeight)) {
					Bitmap tempBitmap = Bitmap.createScaledBitmap(bitmap,
							desiredWidth, desiredHeight, true);
					bitmap.recycle();
					bitmap = tempBitmap;
				}
				LogUtil.v(TAG, "Bitmap size:"+FileSize.setSize(CompatUtils.getBitmapSize(bitmap)).getSize()+", width:"+bitmap.getWidth()+",height:"+bitmap.getHeight()+",inSampleSize:"+(actualWidth*1.0f/bitmap.getWidth()));
			}
		}
		return bitmap;
    }

    /**
     * Used for determining if additional memory could be taken from the heap.
     *
     * @return true if allowed
     */
    private static boolean checkBitmapFitsInMemory(long width, long height, Bitmap.Config config) {
        // Example: for a 1000x1000 ARGB_8888 image and a 64 MB heap, 4000000 pixel bytes plus the
        // native heap in use plus a reserve of max(4 MB, 6710886) must stay below 67108864.
        return (width * height * getBytesPerPixel(config)) + Debug.getNativeHeapAllocatedSize() + (long) Math.max(Reserve_Size, Runtime.getRuntime().maxMemory() * 0.1) < Runtime.getRuntime().maxMemory();
    }
    
    private BitmapFactory.Options getBitmapOptions(BitmapFactory.Options opts){
    	
    	double[] sampleSizes = computeInitialSampleSize(opts);
        int[] sampleSize = computePowSize(sampleSizes);
        // The exponents become sample sizes: a lower bound of 3.0 and an upper bound of 10 give
        // [2, 3], that is 4 and 8.
        int sampleSize1 = (int) Math.pow(2, sampleSize[0]);
        int sampleSize2 = (int) Math.pow(2, sampleSize[1]);
        
        int availableLowerPowSize = getAvailableLowerPowSize(opts);
        LogUtil.v(TAG, "availableLowerPowSize:" + availableLowerPowSize);
        
        // The lower size is doubled until it reaches the memory floor; with a floor of 3, a lower
        // size of 2 becomes 4.
        if (sampleSize1 < availableLowerPowSize) {
            while (sampleSize1 < availableLowerPowSize) {
                sampleSize1 *= 2;
            }
            LogUtil.v(TAG, "Setting New Pow size : lowerPowSize=" + sampleSize1 + ", upperPowSize=" + sampleSize2);
        }

        opts = new BitmapFactory.Options();
        opts.inPreferredConfig = mDecodeConfig;
        // An upper bound of Integer.MAX_VALUE means no upper limit, so the memory-safe lower size
        // is used.
        if (sampleSizes[1] == Integer.MAX_VALUE) {
            opts.inSampleSize = sampleSize1;
        } else if (sampleSize1 == sampleSize2) {
            opts.inSampleSize = sampleSize1;
        } else if (sampleSize1 >= sampleSize2) {
            int temp = sampleSize1 / 2;
            while (temp > sampleSizes[1] && sampleSizes[1] != 0 && temp > 1) {
                temp /= 2;
                if (temp < availableLowerPowSize) {
                    temp *= 2;
                    break;
                }
            }
            while (temp < availableLowerPowSize && temp != 0) {
                temp *= 2;
            }

            // Example: temp 2 with a lower bound of 3.0 gives 480*2/3 = 320, so the decoder also
            // scales by 320/480 and the total reduction is 3.
            int targetDensity = (int) ((480 * temp) / sampleSizes[0]);
            opts.inSampleSize = temp;

            /** 此时取出来的图片将比设定的允许的最大值要大,需要对图片进行缩放 */
            if (targetDensity < 480) {
                LogUtil.v(TAG, "此时取出来的图片将比设定的允许的最大值要大,需要对\n图片进行缩放. temp=" + temp + ", targetDensity=" + targetDensity);
                opts.inScaled = true;
                opts.inDensity = 480;
                opts.inTargetDensity = targetDensity;
            }

        } else {
            // Both powers of two lie between the bounds here, and mPriority chooses which one is
            // used.
            switch (mPriority) {
                case QUALITY:
                    opts.inSampleSize = sampleSize1;
                    opts.inSampleSize = sampleSize2;
                    break;
                case SIZE:
                    opts.inSampleSize = sampleSize2;
                    break;
                default:
                    opts.inSampleSize = sampleSize1;
                    break;
            }
        }
        opts.inJustDecodeBounds = false;
        opts.inInputShareable = true;
        opts.inPurgeable = true;
    	return opts;
    }
    
    
    /**
     * 根据图片的长度,宽度,以及内存内存读取屏幕大小,计算出合适的sampleSize PS:
     * sampleSize应该是2的倍数,所得到的图片存着sampleSize(inSampleSize)个像素,sampleSize =
     * 2时,即为1个像素显示4个像素一起的颜色. inSampleSize: 缩放的比例，在decodeStream的时候当inSampleSize值大于0时，
     * 比如为2那么将返回给你一张缩放 ＝原始图片的1/2的大小的图片，这样最后加载到内存当中的只是原图大小的1/4；
     *
     * @param options
     * @return <br/>
     * satisfied[0]: 根据最大像素获得的inSampleSize;<br/>
     * satisfied[1]: 根据自定义的最小像素获得的inSampleSize;<br/>
     */
    private double[] computeInitialSampleSize(BitmapFactory.Options options) {
        double tempSampleSize;
        double w = options.outWidth;
        double h = options.outHeight;

        // The KB limit times the compression ratio becomes a pixel budget; the defaults with
        // QUALITY give 536870908 and then 134217727 ARGB_8888 pixels.
        long maxSize = mMaxSizeKb * getCompressionRatio();
        long mostPix = getNumOfPixelsFromSize(maxSize, mDecodeConfig);
        if (mMaxNumOfPixels == 0L || mMaxNumOfPixels == -1L) {
            // The narrowed budget is written back to the field, so later calls start from it.
            mMaxNumOfPixels = mostPix;
        } else {
            // 使mMaxNumOfPixels与mDefaultMostPixels中较小的作为mMaxNumOfPixels
            mMaxNumOfPixels = Math.min(mostPix, mMaxNumOfPixels);
        }

        // The lower bound is the larger of the per-side factor sqrt(area / budget) and the longer
        // side over mMaxLengthPix; for example, 40000x30000 against 134217727 pixels gives about
        // 2.99.
        double size1 = (mMaxNumOfPixels == 0L || mMaxNumOfPixels == -1L ? 1 : Math.sqrt((w * h)
                / mMaxNumOfPixels));
        double size2 = ((mMaxLengthPix == 0 || mMaxLengthPix == -1) ? 1
                : Math.max(w / mMaxLengthPix, h / mMaxLengthPix));

        tempSampleSize = size1 > size2 ? size1 : size2;

        tempSampleSize = tempSampleSize < 1.0d ? 1.0d : tempSampleSize;

        // With mMinSizeKb at -1 under QUALITY and ARGB_8888, this is -4 and easyPix becomes -1,
        // which the checks below treat as no minimum.
        long minSize = mMinSizeKb * getCompressionRatio();

        long easyPix = getNumOfPixelsFromSize(minSize, mDecodeConfig);
        if (mMinNumOfPixels == 0L || mMinNumOfPixels == -1L) {
            mMinNumOfPixels = easyPix;
        } else {
            // 使mMinNumOfPixels与mDefaultLessPixels中较大的作为mMinNumOfPixels
            mMinNumOfPixels = Math.max(easyPix, mMinNumOfPixels);
        }

        // The upper bound is the smaller of two factors: one keeps at least mMinNumOfPixels
        // pixels, the other keeps the longer side at least mMinLengthPix; Integer.MAX_VALUE marks
        // no limit.
        double size3 = (mMinNumOfPixels == 0L || mMinNumOfPixels == -1L ? Integer.MAX_VALUE
                : Math.sqrt((w * h) / mMinNumOfPixels));
        double size4 = (mMinLengthPix == 0 || mMinLengthPix == -1) ? Integer.MAX_VALUE
                : Math.max(w / mMinLengthPix, h / mMinLengthPix);

        double[] satisfied = new double[]{
                tempSampleSize,
                size3 < size4 ? size3 : size4
        };
        LogUtil.v(TAG, "computeInitialSampleSize()" + Arrays.toString(satisfied));
        return satisfied;
    }

    private int getCompressionRatio() {
        int ratio = 10;
        switch (mPriority) {
            case QUALITY:
                ratio = 4;
                break;
            case SIZE:
                ratio = 10;
                break;
        }
        return ratio;
    }

    /**
     * 首先根据length/intput给出一个2的y次方的倍数。
     * <p/>
     *
     * @param satisfied
     * @return
     */
    private int[] computePowSize(double[] satisfied) {
        // Example: for bounds 3.0 and 10, sampleSize doubles 1, 2, 4 (power1 becomes 2), then 8
        // and 16 while it stays at most 10. The final decrement leaves power2 at 3, giving 8, the
        // largest power of two not above 10.
        int sampleSize = 1;
        double input1 = satisfied[0];
        double input2 = satisfied[1];
        int power1 = 0;
        int power2 = 0;
        while (sampleSize < input1) {
            sampleSize *= 2;
            power1++;
            power2++;
        }
        if (input2 != Integer.MAX_VALUE) {
            while (sampleSize <= input2) {
                sampleSize *= 2;
                power2++;
            }
        }

        // With no upper bound, power2 ends as power1 - 1, and getBitmapOptions ignores it in that
        // case.
        power2 = power2 - 1;

        return new int[]{power1, power2};
    }

    /**
     * Smallest sample size the currently available memory allows.
     */
    private int getAvailableLowerPowSize(BitmapFactory.Options outGoingOpts) {
        double width = outGoingOpts.outWidth;
        double height = outGoingOpts.outHeight;
        // Example: a 4000x3000 image with room for 3000000 pixels gives ceil(sqrt(4)) = 2.
        long pixelNum = getAvailableMaxNumOfPixels(mDecodeConfig);
        return (pixelNum == 0L || pixelNum == -1L ? 1
                : (int) Math.ceil(Math.sqrt((width * height) / pixelNum)));
    }

    public static long getAvailableMaxNumOfPixels(Bitmap.Config config) {
        // Free bytes are the heap limit minus the native heap in use and the reserve, divided by
        // the bytes per pixel of the config.
        long runtimeLeft = Runtime.getRuntime().maxMemory() - Debug.getNativeHeapAllocatedSize()
                - (long) Math.max(Reserve_Size, Runtime.getRuntime().maxMemory() * 0.1);
        return runtimeLeft / getBytesPerPixel(config);
    }

    public static long getNumOfPixelsFromSize(long size, Bitmap.Config config) {
        return size / getBytesPerPixel(config);
    }

    /**
     * BitmapConfig对应图片的类型:<br/>
     * ALPHA_8， RGB_565，ARGB_4444，ARGB_8888
     *
     * @return
     */
    private static int getBytesPerPixel(Bitmap.Config config) {
        // Any config not listed here, null included, counts as 1 byte.
        if (config == Bitmap.Config.ARGB_8888) {
            return 4;
        } else if (config == Bitmap.Config.RGB_565) {
            return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        return 1;
    }

    /**
     * Scales one side of a rectangle to fit aspect ratio.
     *
     * @param maxPrimary      Maximum size of the primary dimension (i.e. width for
     *                        max width), or zero to maintain aspect ratio with secondary
     *                        dimension
     * @param maxSecondary    Maximum size of the secondary dimension, or zero to
     *                        maintain aspect ratio with primary dimension
     * @param actualPrimary   Actual size of the primary dimension
     * @param actualSecondary Actual size of the secondary dimension
     */
    private static int getResizedDimension(int maxPrimary, int maxSecondary, int actualPrimary,
                                           int actualSecondary) {
        // If no dominant value at all, just return the actual.
        if ((maxPrimary == 0) && (maxSecondary == 0)) {
            return actualPrimary;
        }

        // If primary is unspecified, scale primary to match secondary's scaling ratio.
        if (maxPrimary == 0) {
            // Example: a maximum height of 100 for a 400x200 image scales the width by 0.5, giving
            // 200.
            double ratio = (double) maxSecondary / (double) actualSecondary;
            return (int) (actualPrimary * ratio);
        }

        if (maxSecondary == 0) {
            return maxPrimary;
        }

        // Example: a 200x100 maximum for a 400x400 image starts at 200, and since 200*1 > 100 the
        // result is cut to 100.
        double ratio = (double) actualSecondary / (double) actualPrimary;
        int resized = maxPrimary;

        // If primary is still bigger than secondary, recompute primary based on ratio of
        // secondary.
        if (resized * ratio > maxSecondary) {
            resized = (int) (maxSecondary / ratio);
        }
        return resized;
    }

    /**
     * getCompressionRatio maps QUALITY to 4 and SIZE to 10 when it turns the KB limits into pixel
     * budgets.
     */
    public static enum Priority {
        /**
         * 最终显示图片的优先级,QUALITY是指图片质量由需求,size运行ImageLoader适当牺牲质量来节省内存.
         */
        QUALITY,
        SIZE;
    }


}
