/*
 * Static wrappers over the default SPUtils store, so callers pass only a key and a value. Each
 * getter with a default returns that default when the key is absent.
 */
package com.jalrarix.rent.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's settings in its default shared preferences.
 */
public class Preference {

    public static String getString(String key) {
        // With no default given, a missing key yields whatever SPUtils returns by default.
        return SPUtils.getInstance().getString(key);
    }

    public static String getString(String key, String defValue) {
        return SPUtils.getInstance().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SPUtils.getInstance().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static int getInt(String key, int defValue) {
        return SPUtils.getInstance().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }
}
