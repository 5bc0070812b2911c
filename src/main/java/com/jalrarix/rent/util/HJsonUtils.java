/*
 * One Gson is created once and shared by every caller through instance(); Gson keeps no per-call
 * state.
 */
package com.jalrarix.rent.util;

import com.google.gson.Gson;

/**
 * Object to JSON and back through one shared Gson.
 */
public class HJsonUtils {
    private static final HJsonUtils INSTANCE = new HJsonUtils();
    private final Gson gson = new Gson();

    public static HJsonUtils instance() {
        return INSTANCE;
    }

    public String objToJson(Object obj) {
        return gson.toJson(obj);
    }

    public <T> T jsonToModel(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
