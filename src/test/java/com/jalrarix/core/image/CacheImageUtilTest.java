/*
 * Checks that CacheImageUtil.setCacheTextImage puts an image from a URL into a TextView's left
 * drawable without fetching it on the main thread. The global ImageLoader is set up with a
 * downloader that records its calling thread and serves an 8x8 PNG built in memory, so no network
 * is used. The test waits until the left drawable is set, then asserts that the main thread never
 * fetched the image. tearDown destroys the loader so that another test can initialize it again.
 */
package com.jalrarix.core.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.jalrarix.rent.testing.CoreApp;
import com.jalrarix.rent.testing.Idle;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertFalse;

/** A text view's image from a url is fetched off the main thread, then shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApp.class)
public class CacheImageUtilTest {
    @After
    public void tearDown() {
        // ImageLoader is a process-wide singleton; destroying it allows a later init with a
        // different configuration.
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void aTextImageIsFetchedOffTheMainThreadThenShown() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The list is written from the loader's threads and read on the test thread, so it must be
        // safe for concurrent use.
        List<Thread> fetchedOn = new CopyOnWriteArrayList<>();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(screen).imageDownloader(new ImageDownloader() {
            @Override
            public InputStream getStream(String imageUri, Object extra) {
                fetchedOn.add(Thread.currentThread());
                // A new stream is returned on each call, because a stream can be read only once.
                return new ByteArrayInputStream(png.toByteArray());
            }
        }).build());
        TextView text = new TextView(screen);

        CacheImageUtil.setCacheTextImage(text, CacheImageUtil.TextImagePosition.left, "http://img.example.com/icon.png",
                new AsyncImageLoader(screen));

        // Index 0 of getCompoundDrawables is the left drawable, which matches
        // TextImagePosition.left.
        Idle.until(() -> text.getCompoundDrawables()[0] != null);
        assertFalse(fetchedOn.contains(Looper.getMainLooper().getThread()));
    }
}
