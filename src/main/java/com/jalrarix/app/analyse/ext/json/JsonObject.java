/*
 * Wraps org.json's JSONObject so every failure surfaces as this package's checked JSONException,
 * with the original exception as its cause.
 */
package com.jalrarix.app.analyse.ext.json;

import org.json.JSONObject;

/**
 * A JSON object: built for a request, or read from a reply.
 */
public class JsonObject {
	private final JSONObject object;

	public JsonObject() {
		object = new JSONObject();
	}

	public JsonObject(String json) throws JSONException {
		try {
			object = new JSONObject(json);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public void put(String name, Object value) throws JSONException {
		try {
			// A JsonArray value is stored as its inner org.json array, matching JsonArray.add.
			object.put(name, value instanceof JsonArray ? ((JsonArray) value).array : value);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public String getString(String name) throws JSONException {
		try {
			// Throws when the name is missing. getInt also throws when the value cannot be read as
			// a number.
			return object.getString(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public int getInt(String name) throws JSONException {
		try {
			return object.getInt(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	@Override
	public String toString() {
		return object.toString();
	}
}
