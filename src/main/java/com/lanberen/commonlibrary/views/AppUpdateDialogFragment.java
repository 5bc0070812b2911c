package com.lanberen.commonlibrary.views;

import com.lanberen.commonlibrary.bean.UpdateModel;

/**
 * The update dialog, as the older screens ask for it.
 */
public class AppUpdateDialogFragment extends com.lanberen.commonlibrary.update.views.AppUpdateDialogFragment {

    public static AppUpdateDialogFragment getInstance(UpdateModel model, int notifyId, int smallIcon, int largeIcon) {
        AppUpdateDialogFragment fragment = new AppUpdateDialogFragment();
        fragment.setArguments(args(model, notifyId, smallIcon, largeIcon));
        return fragment;
    }
}
