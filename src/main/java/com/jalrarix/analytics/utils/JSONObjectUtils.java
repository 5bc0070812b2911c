/*
 * Creates an empty JSONObject and, below Lollipop, replaces its private nameValuePairs map with a
 * LinkedHashMap through reflection so keys keep insertion order. The reflected field is looked up
 * once and cached in a static for later calls.
 */
package com.jalrarix.analytics.utils;

import android.os.Build;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class JSONObjectUtils<T> {
    private static final String TAG = "JSONObjectUtils";
    private static final boolean DEBUG = true;

    private static Field declaredField;

    public static JSONObject fixJSONObjectOrder() {
        JSONObject data = new JSONObject();
        // From Lollipop on, the new object is returned without any reflection.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return data;
        }
        try {
            if (declaredField == null) {
                declaredField = JSONObject.class.getDeclaredField("nameValuePairs");
                declaredField.setAccessible(true);
            }
            // If any of the three caught reflection errors occurs, its stack trace is printed and
            // the unchanged object is still returned.
            declaredField.set(data, new LinkedHashMap<String, Object>());
        } catch (NoSuchFieldException e) {
            if (DEBUG)
                e.printStackTrace();
        } catch (IllegalAccessException e) {
            if (DEBUG)
                e.printStackTrace();
        } catch (IllegalArgumentException e) {
            if (DEBUG)
                e.printStackTrace();
        }
        return data;
    }
}
