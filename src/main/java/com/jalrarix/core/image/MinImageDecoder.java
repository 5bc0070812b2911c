/*
 * Extends Universal Image Loader's BaseImageDecoder so that a process-wide memory mode enlarges
 * the sample size the base class picks, which decodes smaller bitmaps. The mode is a static field
 * shared by every instance, so setMinMemoryMode affects all later decodes.
 */
package com.jalrarix.core.image;

import android.graphics.BitmapFactory.Options;
import android.util.Log;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

public class MinImageDecoder extends BaseImageDecoder {

    private final static String TAG = "MinImageDecoder";

    /**
     * Values for minMemoryMode. Any other value leaves the base sample size unchanged.
     */
    public final static int Normal = 0;
    public final static int Low = 1;
    public final static int ExtremelyLow = 2;

    private static int minMemoryMode = 0;

    public MinImageDecoder(boolean loggingEnabled) {
        super(loggingEnabled);
    }

    @Override
    protected Options prepareDecodingOptions(ImageSize imageSize, ImageDecodingInfo imageDecodingInfo) {
        Options options = super.prepareDecodingOptions(imageSize, imageDecodingInfo);

        //低内存模式下在默认采样率基础上再放大采样率
        if (minMemoryMode == Low){
            // A base sample size of 2 becomes 4 here, or 8 under ExtremelyLow; each doubling
            // halves both decoded dimensions.
            options.inSampleSize *= 2;
        } else if (minMemoryMode == ExtremelyLow){
            options.inSampleSize *= 4;
        }

        Log.d(TAG, "inSampleSize" + options.inSampleSize + " minMemoryMode:" + minMemoryMode);
        return options;
    }

    public static int getMinMemoryMode() {
        return minMemoryMode;
    }

    public static void setMinMemoryMode(int minMemoryMode) {
        MinImageDecoder.minMemoryMode = minMemoryMode;
    }
}
