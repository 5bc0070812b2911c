/*
 * Keeps the attached view behind a SoftReference so the presenter does not hold it strongly.
 * getRealView returns null before attachView, after detachView, or once the reference has been
 * cleared, so callers check it on every use.
 */
package com.jalrarix.rent.presenter;

import com.jalrarix.rent.ui.iview.IBaseView;

import java.lang.ref.SoftReference;

/**
 * Description: MVP presenter 的基类
 */
public class BasePresenter<V extends IBaseView> {

    private SoftReference<V> mView;

    public void attachView(V view) {
        mView = new SoftReference<>(view);
    }
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
    }
    public V getRealView() {
        return mView != null ? mView.get() : null;
    }

}
