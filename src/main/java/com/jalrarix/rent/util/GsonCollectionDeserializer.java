/*
 * Gson deserializer that turns a JSON array into an ArrayList. Each element is deserialized
 * through the context using the list's type argument. JSON null yields null, and a failure such as
 * a non-array value is rethrown as JsonParseException.
 */
package com.jalrarix.rent.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonCollectionDeserializer implements JsonDeserializer<List> {
    @Override
    public List deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json.isJsonNull()) {
            return null;
        }
        // typeOfT must be parameterized with a plain class, such as List<Foo>. A raw List or a
        // List<List<Foo>> fails these casts with ClassCastException, outside the try.
        Type jsonType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
        Class jsonClass = (Class) jsonType;
        List collectionList = new ArrayList();
        try {
            JsonArray jsonArray = json.getAsJsonArray();
            for (int index = 0; index < jsonArray.size(); index++) {
                collectionList.add(jsonClass.cast(context.deserialize(jsonArray.get(index),
                        jsonType)));
            }
        } catch (Exception e) {
            throw new JsonParseException(e);
        }
        return collectionList;
    }
}
