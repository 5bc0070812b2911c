package com.lanberen.commonlibrary.baseact;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * BaseActivity whose layout is a data-binding layout; its binding is viewDataBinding.
 *
 * @param <T> the binding class of the layout from initViews()
 */
public abstract class BaseDataBindingActivity<T> extends BaseActivity {
    public T viewDataBinding;

    @SuppressWarnings("unchecked")
    @Override
    void setLayout(int layoutId) {
        ViewDataBinding binding = DataBindingUtil.setContentView(this, layoutId);
        viewDataBinding = (T) binding;
    }
}
