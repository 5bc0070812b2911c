/*
 * Keeps the Disposable carried by the LOADING value so that cancelRequest can stop the request.
 * The dialog is closed before onSucess or onError runs.
 */
package com.jalrarix.rent.utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanberen.commonlibrary.network.other.Resource;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 同 BaseObserver，但加载框自动关闭：成功时直接关闭，失败时先显示错误信息再关闭。
 * cancelRequest() 取消仍在进行的请求
 */
public abstract class BaseObserver2<T> extends BaseObserver<T> {
    private Disposable disposable;

    public BaseObserver2() {
    }

    public BaseObserver2(FragmentActivity activity) {
        super(activity);
    }

    public BaseObserver2(FragmentActivity activity, String loadingText) {
        super(activity, loadingText);
    }

    @Override
    public void onChanged(Resource<T> resource) {
        if (resource == null) {
            return;
        }
        switch (resource.getStatus()) {
            case LOADING:
                // Each LOADING value replaces the stored Disposable, so cancelRequest reaches only
                // the latest request.
                disposable = resource.getDisposable();
                showDialog();
                break;
            case SUCESS:
                dismissDialog();
                onSucess(resource);
                break;
            case ERROR:
                // A null exception or an empty message closes the dialog at once; otherwise the
                // message is shown on the dialog before it closes.
                String message = resource.getException() == null ? null : resource.getException().getMessage();
                if (TextUtils.isEmpty(message)) {
                    dismissDialog();
                } else {
                    dismissDialog(message);
                }
                onError(resource);
                break;
        }
    }

    public void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The dialog is closed even when the request has already finished or was never started.
        dismissDialog();
    }
}
