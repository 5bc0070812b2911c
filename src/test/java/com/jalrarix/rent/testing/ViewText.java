package com.jalrarix.rent.testing;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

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

    /** What a user sees of a: its showing dialogs (newest plain dialog, dialog fragments), then its window. */
    public static List<View> screens(FragmentActivity a) {
        List<View> roots = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
        roots.add(a.getWindow().getDecorView());
        return roots;
    }

    /** Whether text shows on a or one of its dialogs. */
    public static boolean shows(FragmentActivity a, String text) {
        for (View r : screens(a)) if (find(r, text) != null) return true;
        return false;
    }

    /** Taps text where it shows: on a dialog first, else on a's window. */
    public static void tap(FragmentActivity a, String text) {
        for (View r : screens(a)) if (find(r, text) != null) { tap(r, text); return; }
        throw new AssertionError("nothing shows " + text);
    }
}
