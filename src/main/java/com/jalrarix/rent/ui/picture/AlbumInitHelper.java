package com.jalrarix.rent.ui.picture;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked in the album, shared by the picture screens for the process lifetime.
 */
public class AlbumInitHelper {
	private static final List<ImageItem> choosedPicList = new ArrayList<ImageItem>();

	public static List<ImageItem> getChoosedPicList() {
		return choosedPicList;
	}
}
