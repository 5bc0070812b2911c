/*
 * Routes each Resource a LiveData emits by its status. LOADING shows a loading dialog on the given
 * activity, and SUCESS and ERROR go to the subclass handlers. The dialog field is the only mutable
 * state. With no activity, no dialog is shown.
 */
package com.jalrarix.rent.utils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog;
import com.lanberen.commonlibrary.network.other.Resource;

/**
 * 观察一次请求：加载中时在给定的页面上显示加载框，成功、失败分别交给 onSucess、onError。
 * 加载框由子类调用 dismissDialog() 关闭
 */
public abstract class BaseObserver<T> implements Observer<Resource<T>> {
    private FragmentActivity activity;
    private String loadingText;
    private NetworkLoadingDialog dialog;

    public BaseObserver() {
    }

    public BaseObserver(FragmentActivity activity) {
        this.activity = activity;
    }

    public BaseObserver(FragmentActivity activity, String loadingText) {
        this.activity = activity;
        this.loadingText = loadingText;
    }

    @Override
    public void onChanged(Resource<T> resource) {
        // Null values are ignored; any status other than the three cases does nothing.
        if (resource == null) {
            return;
        }
        switch (resource.getStatus()) {
            case LOADING:
                showDialog();
                break;
            case SUCESS:
                onSucess(resource);
                break;
            case ERROR:
                onError(resource);
                break;
        }
    }

    void showDialog() {
        // The null check keeps repeated LOADING values from stacking dialogs, and isFinishing
        // avoids showing a dialog over a closing activity.
        if (activity != null && dialog == null && !activity.isFinishing()) {
            dialog = NetworkLoadingDialog.getInstance(loadingText);
            dialog.show(activity);
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.close();
            // Clearing the field lets the next LOADING value show a fresh dialog.
            dialog = null;
        }
    }

    /**
     * 加载框显示 text 片刻后关闭
     */
    void dismissDialog(String text) {
        if (dialog != null) {
            dialog.closeWithText(text);
            dialog = null;
        }
    }

    public abstract void onSucess(Resource<T> tResource);

    public abstract void onError(Resource<T> tResource);
}
