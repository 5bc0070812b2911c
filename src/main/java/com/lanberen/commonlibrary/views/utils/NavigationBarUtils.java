package com.lanberen.commonlibrary.views.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Navigation bar helpers.
 */
public class NavigationBarUtils {

    /**
     * Height in pixels of the navigation bar (0 when there is none): the real screen height less
     * the height apps may use.
     */
    public static int getNavBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }
}
