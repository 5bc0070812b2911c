/*
 * Generic view–presenter base activity. On creation it asks the subclass for a view and a
 * presenter, and attaches the view to the presenter when both exist. It then records itself as
 * activity and context before the superclass creation runs.
 */
package com.jalrarix.rent.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.jalrarix.rent.presenter.BasePresenter;
import com.jalrarix.rent.ui.iview.IBaseView;
import com.lanberen.tmbaseuilibrary.base.BaseIMActivity;

public abstract class BaseActivity<ViewLayerType extends IBaseView, PresenterLayer extends BasePresenter<ViewLayerType>> extends BaseIMActivity implements IBaseView {

    protected ViewLayerType mViewer;
    protected Activity mActivity;
    protected PresenterLayer mPresenter;
    protected Context mContext;
    protected SparseArray<BasePresenter> mPresenterArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewer = createViewer();
        mPresenter = createPresenter();
        // Either factory may return null; in that case the presenter is left unattached.
        if (mViewer != null && mPresenter != null) {
            mPresenter.attachView(mViewer);
        }
        mActivity = this;
        mContext = this;
        // The factories run before super.onCreate and before mActivity and mContext are set, so
        // createViewer and createPresenter must not rely on either.
        super.onCreate(savedInstanceState);
    }

    public abstract ViewLayerType createViewer();

    public abstract PresenterLayer createPresenter();
}
