package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Panorama picture: file name and room type.
 */
public class Pic_360 extends BaseBean {
	private String filename;
	private String roomtype;

	public String getFilename() {
		return filename;
	}

	public String getRoomtype() {
		return roomtype;
	}

	public Pic_360(String filename, String roomtype) {
		this.filename = filename;
		this.roomtype = roomtype;
	}
}
