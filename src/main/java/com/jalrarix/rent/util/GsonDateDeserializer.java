/*
 * Gson deserializer that reads a Date from a JSON number or numeric string and chooses its unit by
 * size. The shared sdf formatter is also used by GsonDateSerializer.
 */
package com.jalrarix.rent.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GsonDateDeserializer implements JsonDeserializer<Date> {
	public static final String DATE = "^((20[0-9]{2}))((0[1-9])|(1[0,1,2]))(([0,1,2][0-9])|(3[0,1]))";
	private static final String TAG = "GsonDateDeserializer";
	private static final boolean DEBUG = false;
	final static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static final SimpleDateFormat sdf_date = new SimpleDateFormat("yyyyMMdd");
	private static final SimpleDateFormat sdf_time = new SimpleDateFormat("hhmmss");

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		long time = Long.parseLong(json.getAsJsonPrimitive().getAsString());
		// values below one year in milliseconds are treated as seconds
		if (time / (365 * 24 * 60 * 60 * 1000.00) < 1) {
			return new Date(time * 1000);
		} else {
			return new Date(time);
		}
	}
}
