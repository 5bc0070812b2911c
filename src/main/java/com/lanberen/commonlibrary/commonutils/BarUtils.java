package com.lanberen.commonlibrary.commonutils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Status bar helpers.
 */
public class BarUtils {

    /**
     * Dark status bar icons and text, for light status bars. May run before onCreate.
     */
    public static void setDark(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * An opaque status bar of the given colour.
     */
    public static void setColor(Activity activity, int color) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * On a screen drawn under the status bar, pushes the view's content down by the status bar
     * height plus extraTop pixels.
     */
    public static void adjustStatusBar(Activity activity, ViewGroup view, int extraTop) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height + extraTop,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
