/*
 * Logs at info level; a null message is logged as the word null.
 */
package com.jalrarix.rent.util;

import android.util.Log;

/**
 * Info logging.
 */
public class HLogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
