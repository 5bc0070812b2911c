package com.jalrarix.core.image;

import android.graphics.Bitmap;

/**
 * Receives an image loaded from its url (null when it could not be loaded).
 */
public interface ImageCallback {

	void imageLoaded(Bitmap bitmap, String imageUrl);
}
