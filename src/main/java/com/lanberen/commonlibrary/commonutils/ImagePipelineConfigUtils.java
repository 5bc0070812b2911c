/*
 * Builds a new Fresco pipeline config on each call, for handing to Fresco's initialisation. It
 * puts the disk cache in a folder named by InitParams inside the path InitParams gives, instead of
 * the library's default place.
 */
package com.lanberen.commonlibrary.commonutils;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.lanberen.commonlibrary.params.InitParams;

import java.io.File;

/**
 * The Fresco set-up of the app: Java decoding and memory only (no native code), downsampling,
 * disk cache FRESCO_CACHE_NAME in CACHE_PATH.
 */
public class ImagePipelineConfigUtils {

    public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context) {
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(new File(InitParams.CACHE_PATH))
                .setBaseDirectoryName(InitParams.FRESCO_CACHE_NAME)
                .build();
        // Buffer memory chunks and the Java transcoder need no native library, which fits with
        // native code being turned off before the build.
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setDownsampleEnabled(true)
                .setMainDiskCacheConfig(diskCacheConfig);
        builder.experiment().setNativeCodeDisabled(true);
        return builder.build();
    }
}
