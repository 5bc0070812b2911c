package com.jalrarix.rent.testing;

import android.view.View;
import android.view.ViewGroup;

/** Looks up views that carry no id (data-binding layouts). */
public final class Views {
    private Views() {
    }

    /** The first view of the given type under root, depth first; null when there is none. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T v = first(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }
}
