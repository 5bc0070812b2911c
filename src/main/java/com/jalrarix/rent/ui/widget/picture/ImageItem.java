package com.jalrarix.rent.ui.widget.picture;

import java.io.Serializable;

/**
 * A picture offered for a listing: its file path and kind, whether the user has picked it, and
 * whether it is the "add a picture" tile rather than a picture. Lists of them travel in intents.
 */
public class ImageItem implements Serializable {
	private String imagePath;
	private String imageType;
	private boolean selected;
	private boolean add;

	public ImageItem() {
	}

	public ImageItem(String imagePath, boolean selected) {
		this.imagePath = imagePath;
		this.selected = selected;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImageType() {
		return imageType;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isAdd() {
		return add;
	}

	public void setAdd(boolean add) {
		this.add = add;
	}
}
