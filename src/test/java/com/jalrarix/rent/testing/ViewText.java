package com.jalrarix.rent.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds what a user reads on screen. */
public final class ViewText {
    private ViewText() {
    }

    /** The first shown TextView under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the text shown under root, as a finger would: the innermost view around it that takes clicks gets the click. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.hasOnClickListeners() && v != root) v = (View) v.getParent();
        v.performClick();
    }
}
