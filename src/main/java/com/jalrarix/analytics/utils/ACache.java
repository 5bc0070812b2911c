/*
 * A string store with one file per key under the app cache directory. put writes or replaces a
 * key's file as UTF-8, and getAsJSONObject reads it back and parses it.
 */
package com.jalrarix.analytics.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * 以文件保存的简单缓存：每个 key 一个文件，位于应用缓存目录下的 ACache 中
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // The result is not checked; if the folder cannot be made, later writes fail and are only
        // printed.
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, String value) {
        // The key is used directly as a file name, so it must not contain a path separator.
        try (BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, key)))) {
            sink.writeUtf8(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, JSONObject value) {
        put(key, value.toString());
    }

    /**
     * 没有缓存或内容不是 JSON 时返回 null
     */
    public JSONObject getAsJSONObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return new JSONObject(source.readUtf8());
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
