package com.jalrarix.rent.ui.widget.picture;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of pictures on the device: its name and its pictures.
 */
public class ImageBucket {
	private String bucketName;
	private List<ImageItem> imageList = new ArrayList<ImageItem>();

	public String getBucketName() {
		return bucketName;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public List<ImageItem> getImageList() {
		return imageList;
	}

	public void setImageList(List<ImageItem> imageList) {
		this.imageList = imageList;
	}

	public int getCount() {
		return imageList.size();
	}
}
