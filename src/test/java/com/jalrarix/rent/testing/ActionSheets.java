/*
 * Returns the dialog of the first ActionSheetFragment in a screen's support fragment manager, and
 * fails the test with an AssertionError when no sheet is attached.
 */
package com.jalrarix.rent.testing;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment;

/** The action sheet (ActionSheetFactory) a screen shows. */
public final class ActionSheets {
    private ActionSheets() {
    }

    public static Dialog shown(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ActionSheetFragment) return ((ActionSheetFragment) f).getDialog();
        throw new AssertionError("no action sheet shown");
    }
}
