/*
 * A thin builder over org.json's JSONArray.
 */
package com.jalrarix.app.analyse.ext.json;

import org.json.JSONArray;

import java.util.List;

/**
 * A JSON array to build a request with.
 */
public class JsonArray {
	final JSONArray array;

	public JsonArray() {
		array = new JSONArray();
	}

	public JsonArray(List<?> values) {
		array = new JSONArray(values);
	}

	public void add(Object value) {
		// A nested JsonArray is unwrapped, so the inner org.json array is what gets stored.
		array.put(value instanceof JsonArray ? ((JsonArray) value).array : value);
	}

	@Override
	public String toString() {
		return array.toString();
	}
}
