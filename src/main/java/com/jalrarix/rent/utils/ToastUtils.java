/*
 * Shows toasts through the application context from Utils.getApp, so callers need no activity.
 */
package com.jalrarix.rent.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {
    public static void showShort(String message) {
        // A null text or a resource id of 0 shows nothing instead of a toast.
        if (message == null) return;
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(@StringRes int message) {
        if (message == 0) return;
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        if (message == null) return;
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(@StringRes int message) {
        if (message == 0) return;
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show();
    }
}
