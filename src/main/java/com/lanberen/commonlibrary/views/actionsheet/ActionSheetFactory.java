package com.lanberen.commonlibrary.views.actionsheet;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanberen.commonlibrary.views.actionsheet.fragment.ActionSheetFragment;
import com.lanberen.commonlibrary.views.actionsheet.fragment.CustomActionSheetFragment;
import com.lanberen.commonlibrary.views.actionsheet.fragment.GridActionSheetFragment;

/**
 * Builds the bottom sheets and shows them at once under tag. Empty texts leave their part out; a
 * colour of -1 keeps the default one.
 */
public class ActionSheetFactory {

    /**
     * A sheet of customView under a head of cancel, title and OK; OK hands customView to
     * okListener. cancelable: back and a touch outside close it.
     */
    public static CustomActionSheetFragment createCustomActionSheetFragment(FragmentActivity activity, String tag, String title, int titleColor,
                                                                            String okText, int okColor, String cancelText, int cancelColor,
                                                                            boolean cancelable, View customView,
                                                                            ActionSheetFragment.OnOKListener okListener,
                                                                            ActionSheetFragment.OnCancelListener cancelListener) {
        CustomActionSheetFragment fragment = new CustomActionSheetFragment();
        fragment.setCancelable(cancelable);
        fragment.init(title, titleColor, okText, okColor, cancelText, cancelColor, true, okListener, cancelListener);
        fragment.setCustomView(customView);
        fragment.show(activity.getSupportFragmentManager(), tag);
        return fragment;
    }

    /** A list of texts, one a row, with a cancel button under it. */
    public static GridActionSheetFragment createCenterListActionSheetFragment(FragmentActivity activity, String tag, String title, int titleColor,
                                                                             String cancelText, int cancelColor, String[] items,
                                                                             GridActionSheetFragment.OnItemClickListener itemClickListener,
                                                                             ActionSheetFragment.OnCancelListener cancelListener) {
        GridActionSheetFragment fragment = new GridActionSheetFragment();
        fragment.init(title, titleColor, null, -1, cancelText, cancelColor, false, null, cancelListener);
        fragment.setItems(0, items, null, 1, itemClickListener);
        fragment.show(activity.getSupportFragmentManager(), tag);
        return fragment;
    }

    /** A grid of icons with texts in cols columns, with a cancel button under it. */
    public static GridActionSheetFragment createGridActionSheetFragment(FragmentActivity activity, String tag, String title, int titleHeight,
                                                                       String cancelText, int cancelColor, String[] items, int[] icons, int cols,
                                                                       GridActionSheetFragment.OnItemClickListener itemClickListener,
                                                                       ActionSheetFragment.OnCancelListener cancelListener) {
        GridActionSheetFragment fragment = new GridActionSheetFragment();
        fragment.init(title, -1, null, -1, cancelText, cancelColor, false, null, cancelListener);
        fragment.setItems(titleHeight, items, icons, cols, itemClickListener);
        fragment.show(activity.getSupportFragmentManager(), tag);
        return fragment;
    }
}
