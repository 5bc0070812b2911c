/*
 * Converts dp and sp to whole pixels and reads the screen size in pixels from the display metrics.
 */
package com.jalrarix.rent.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen sizes and dp/sp to pixel conversion.
 */
public class Density {

    public static int of(int dp) {
        // Uses the system resources, so no context is needed; the result is truncated, e.g. 3 dp
        // at density 1.5 gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int sp2px(Context context, int sp) {
        // sp also follows the font scale, read here from the context's metrics.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getSceenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getSceenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
