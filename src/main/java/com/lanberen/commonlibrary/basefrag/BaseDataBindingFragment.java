package com.lanberen.commonlibrary.basefrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * BaseFragment whose layout is a data-binding layout; its binding is viewDataBinding.
 *
 * @param <T> the binding class of the layout from initViews()
 */
public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends BaseFragment {
    public T viewDataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, initViews(), container, false);
        view = viewDataBinding.getRoot();
        return view;
    }
}
