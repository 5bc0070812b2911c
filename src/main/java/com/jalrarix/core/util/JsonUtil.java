/*
 * Converts between JSON text, Gson's JsonElement tree and Java lists or objects through static
 * helpers. All parsing goes through getJsonElement, which the array and object getters wrap. The
 * serializing methods build a new Gson on each call, and toJson parses that text back into a
 * JsonArray.
 */
package com.jalrarix.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class JsonUtil {
	public static JsonArray getJsonArray(String str) {
		// Throws if the parsed root is not an array; getJsonObject below does the same when the
		// root is not an object.
		JsonArray jsonArray = getJsonElement(str).getAsJsonArray();
		return jsonArray;
	}

	public static JsonObject getJsonObject(String str) {

		JsonObject jsonObject = getJsonElement(str).getAsJsonObject();
		return jsonObject;
	}

	public static JsonElement getJsonElement(String str) {
		JsonReader reader = new JsonReader(new StringReader(str));
		// Lenient mode lets loosely formed input, such as unquoted names or single-quoted strings,
		// parse instead of failing.
		reader.setLenient(true);
		JsonElement jsonElement = new JsonParser().parse(reader);
		return jsonElement;
	}

	public static String toString(JsonElement element) {
		String result;
		try {
			// This works for primitives. When it throws, as for a JsonObject, the serialized text
			// is used instead with at most one quote trimmed from each end, so {"a":1} stays
			// unchanged.
			result = element.getAsString();
		} catch (Exception e) {
			result = element.toString();
			if (!StringUtils.isEmpty(result)) {

				if (result.startsWith("\""))
					result = result.substring(1);

				if (result.endsWith("\""))
					result = result.substring(0, result.length() - 1);
			}
		}
		return result;
	}

	public static <T> JsonArray toJson(List<T> tl) {
		Gson g = new Gson();
		return new JsonParser().parse(g.toJson(tl, new TypeToken<List<T>>() {
		}.getType())).getAsJsonArray();
	}

	public static <T> String toJsonString(List<T> tl) {
		Gson g = new Gson();
		return g.toJson(tl, new TypeToken<List<T>>() {
		}.getType());
	}

	public static <T> String toJsonString(T t) {
		Gson g = new Gson();
		return g.toJson(t, new TypeToken<T>() {
		}.getType());
	}
}
