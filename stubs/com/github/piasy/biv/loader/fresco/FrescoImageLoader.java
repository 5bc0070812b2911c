// Stand-in for BigImageViewer's FrescoImageLoader (com.github.piasy:FrescoImageLoader, not served;
// BigImageViewer itself is served). with() initialises Fresco with its native code off (the .so
// files can't load on a JVM) and gives BigImageViewer a loader that fetches the encoded image
// through Fresco's pipeline into a cache file.
package com.github.piasy.biv.loader.fresco;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequest;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;
import com.github.piasy.biv.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FrescoImageLoader implements ImageLoader {
    private final Context context;
    private final Map<Integer, DataSource<?>> requests = new ConcurrentHashMap<>();

    private FrescoImageLoader(Context context) {
        this.context = context;
    }

    public static FrescoImageLoader with(Context context, ImagePipelineConfig config) {
        Fresco.initialize(context, config, null, false);
        return new FrescoImageLoader(context.getApplicationContext());
    }

    /**
     * Every load here is fetched through Fresco's pipeline and reported as a cache miss with a new
     * temporary file in the app's cache directory; the library's loader first looks in Fresco's
     * disk cache and reports onCacheHit with that file when the image is already stored.
     */
    @Override
    public void loadImage(final int requestId, Uri uri, final Callback callback) {
        DataSource<CloseableReference<PooledByteBuffer>> source =
                Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri), null);
        requests.put(requestId, source);
        callback.onStart();
        source.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> ds) {
                if (!ds.isFinished()) {
                    return;
                }
                requests.remove(requestId);
                CloseableReference<PooledByteBuffer> ref = ds.getResult();
                try (InputStream in = new PooledByteBufferInputStream(ref.get())) {
                    File file = File.createTempFile("biv", null, context.getCacheDir());
                    try (OutputStream out = new FileOutputStream(file)) {
                        IOUtils.copy(in, out);
                    }
                    callback.onFinish();
                    callback.onCacheMiss(ImageInfoExtractor.getImageType(file), file);
                    callback.onSuccess(file);
                } catch (Exception e) {
                    callback.onFail(e);
                } finally {
                    CloseableReference.closeSafely(ref);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> ds) {
                requests.remove(requestId);
                callback.onFinish();
                callback.onFail(new Exception(ds.getFailureCause()));
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> ds) {
                callback.onProgress((int) (ds.getProgress() * 100));
            }
        }, CallerThreadExecutor.getInstance());
    }

    @Override
    public void prefetch(Uri uri) {
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(uri), null);
    }

    @Override
    public void cancel(int requestId) {
        DataSource<?> source = requests.remove(requestId);
        if (source != null) {
            source.close();
        }
    }

    @Override
    public void cancelAll() {
        for (Integer requestId : requests.keySet()) {
            cancel(requestId);
        }
    }
}
