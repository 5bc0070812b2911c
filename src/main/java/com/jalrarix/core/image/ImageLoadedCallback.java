package com.jalrarix.core.image;

/**
 * Told whether an image could be shown.
 */
public interface ImageLoadedCallback {

	void imageLoadedSuccess();

	void imageLoadedFail();
}
