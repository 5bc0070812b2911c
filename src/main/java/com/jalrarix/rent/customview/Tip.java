package com.jalrarix.rent.customview;

import android.app.Dialog;

/**
 * The tip dialog on screen, if any; dismiss closes it.
 */
public class Tip {
    private static Dialog current;

    public static void dismiss() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }
}
