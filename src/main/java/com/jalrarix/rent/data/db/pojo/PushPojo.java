/*
 * Holds a single Uri that Gson serializes through @Expose, with a toString that prints that one
 * field.
 */
package com.jalrarix.rent.data.db.pojo;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 描述:房源推荐Pojo
 */
public class PushPojo implements Serializable {
	@Expose
	private Uri uri;

	@Override
	public String toString() {
		return "PushPojo{" +
				"uri=" + uri +
				'}';
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}


}
