/*
 * Writes error-level entries under the one tag "Logger"; the exception overload logs the message
 * together with the stack trace.
 */
package com.jalrarix.rent.ui.util;

import android.util.Log;

/**
 * Error log of the network layer.
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Exception e) {
        Log.e(TAG, e.getMessage(), e);
    }
}
