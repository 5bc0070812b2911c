/*
 * Abstract fragment base that pairs a view layer with a presenter: onCreate asks the subclass for
 * the view first and the presenter second, and attaches the view to the presenter only when both
 * factory methods return non-null. Subclasses reach the pair through mView and mPresenter.
 */
package com.jalrarix.rent.ui.fragment;

import android.os.Bundle;

import com.jalrarix.rent.presenter.BasePresenter;
import com.jalrarix.rent.ui.base.BaseAppFragment;
import com.jalrarix.rent.ui.iview.IBaseView;

public abstract class HBaseFragment<ViewLayerType extends IBaseView, PresenterLayerType extends
        BasePresenter<ViewLayerType>> extends BaseAppFragment {

    protected ViewLayerType mView;
    protected PresenterLayerType mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = createViewer();
        mPresenter = createPresenter();
        if (mView != null && mPresenter != null) {
            mPresenter.attachView(mView);
        }
    }

    protected abstract PresenterLayerType createPresenter();

    public abstract ViewLayerType createViewer();

}
