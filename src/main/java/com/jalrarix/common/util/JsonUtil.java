/*
 * Wraps Gson to parse text into JSON trees and to turn lists or objects into JSON text. All
 * parsing goes through getJsonElement, which reads leniently, so getJsonArray and getJsonObject
 * accept the same relaxed input. They throw if the root is of the other kind.
 */
package com.jalrarix.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.List;

public class JsonUtil {
	
	public static JsonArray getJsonArray(String json) {
		JsonElement el = getJsonElement(json);
		return el.getAsJsonArray();
	}

	public static JsonObject getJsonObject(String json) {
		JsonElement el = getJsonElement(json);
		return el.getAsJsonObject();
	}

	public static JsonElement getJsonElement(String json) {
		JsonReader reader = new JsonReader(new StringReader(json));
		reader.setLenient(true);
		return new JsonParser().parse(reader);
	}

	/**
	 * Primitives come back as their plain string. For objects, arrays and JsonNull, getAsString
	 * throws, so their JSON text is used instead, with one leading and one trailing quote removed
	 * if present. For example, JsonNull yields the text null.
	 */
	public static String toString(JsonElement value) {
		String out = null;
		try {
			out = value.getAsString();
		} catch (Exception e) {
			out = value.toString();
			if (!StringUtils.isEmpty(out)) {
				if (out.startsWith("\"")) {
					out = out.substring(1);
				}
				if (out.endsWith("\"")) {
					out = out.substring(0, out.length() - 1);
				}
			}
		}
		return out;
	}
	
	public static <T> JsonArray toJson(List<T> list) {
		Gson gson = new Gson();
		Type type = new TypeToken<List<T>>() {
		}.getType();
		String jsonStr = gson.toJson(list, type);
		JsonParser parser = new JsonParser();
		return parser.parse(jsonStr).getAsJsonArray();
	}
	
	public static <T> String toJsonString(List<T> list) {
		Gson gson = new Gson();
		Type type = new TypeToken<List<T>>() {
		}.getType();
		String jsonStr = gson.toJson(list, type);
		return jsonStr;
	}
	
	public static <T> String toJsonString(T object) {
		Gson gson = new Gson();
		Type type = new TypeToken<T>() {
		}.getType();
		String jsonStr = gson.toJson(object, type);
		return jsonStr;
	}
}
