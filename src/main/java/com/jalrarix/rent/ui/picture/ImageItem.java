package com.jalrarix.rent.ui.picture;

/**
 * A picture offered for a listing; serves through com.jalrarix.rent.ui.widget.picture.ImageItem.
 */
public class ImageItem extends com.jalrarix.rent.ui.widget.picture.ImageItem {
}
