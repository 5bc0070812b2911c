package com.jalrarix.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows images in views.
 */
public class ImageUtil {

	/** Shows the bitmap, fading it in over fadeInMillis (0: at once). */
	public static void showImage(ImageView imageView, Bitmap bitmap, int fadeInMillis) {
		imageView.setImageBitmap(bitmap);
		if (fadeInMillis > 0) {
			imageView.setAlpha(0f);
			imageView.animate().alpha(1f).setDuration(fadeInMillis);
		}
	}

	/** Loads the image at url in the background and shows it in the view once loaded (context: an Activity). */
	public static void asyncImg(String url, final ImageView imageView, Context context) {
		new AsyncImageLoader(context).loadDrawable(imageView, url, new ImageViewLoadListener() {
			@Override
			public void imageLoading() {
			}

			@Override
			public void imageLoaded(Bitmap loadedImage, String imageUrl) {
				showImage(imageView, loadedImage, 0);
			}

			@Override
			public void imageLoadedFailure() {
			}
		}, 0);
	}
}
