package com.jalrarix.core.image;

import android.graphics.Bitmap;

/**
 * Progress of loading an image for a view.
 */
public interface ImageViewLoadListener {

	void imageLoading();

	void imageLoaded(Bitmap loadedImage, String imageUrl);

	void imageLoadedFailure();
}
