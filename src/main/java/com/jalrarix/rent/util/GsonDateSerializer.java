/*
 * Gson serializer that writes a Date as text through the formatter held by GsonDateDeserializer. A
 * null Date is written as an empty string.
 */
package com.jalrarix.rent.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public class GsonDateSerializer implements JsonSerializer<Date> {
    private static final String TAG = "GsonDateSerializer";
    private static final boolean DEBUG = false;

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        if (src != null) {
            // The format is GsonDateDeserializer.sdf, "yyyy-MM-dd HH:mm:ss".
            String dateStr = GsonDateDeserializer.sdf.format(src).toString();
            return new JsonPrimitive(dateStr);
        } else {
            // The empty string keeps the field present in the output, with an empty value instead
            // of JSON null.
            return new JsonPrimitive("");
        }
    }
}
