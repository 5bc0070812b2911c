package com.lanberen.commonlibrary.views.actionsheet.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A sheet showing a view of the caller's; OK hands that view to its listener.
 */
public class CustomActionSheetFragment extends ActionSheetFragment {
    private View customView;

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    @Override
    View createContent(LayoutInflater inflater, ViewGroup parent) {
        if (customView.getParent() != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        return customView;
    }

    @Override
    Object result() {
        return customView;
    }
}
