package com.jalrarix.app.analyse.ext.json;

/**
 * JSON text that could not be read or built.
 */
public class JSONException extends Exception {
	public JSONException(Throwable cause) {
		super(cause);
	}
}
