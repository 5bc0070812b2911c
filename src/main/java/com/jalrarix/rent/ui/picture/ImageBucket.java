package com.jalrarix.rent.ui.picture;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of pictures on the device.
 */
public class ImageBucket {
	private final List<ImageItem> imageList = new ArrayList<ImageItem>();

	public List<ImageItem> getImageList() {
		return imageList;
	}
}
