/*
 * Serializable holder for one Gson-exposed uri field, with a getter, a setter and a toString that
 * prints it.
 */
package com.jalrarix.rent.pojo;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PushPojo implements Serializable {
	
	@Expose
	private Uri uri;
	@Override
	public String toString() {
		return "PushPojo{uri=" + uri + "}";
	}
	public Uri getUri() {
		return uri;
	}
	public void setUri(Uri uri) {
		this.uri = uri;
	}

}
