package com.lanberen.commonlibrary.basefrag;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment: its view is the layout from initViews(); once the view exists, initParams() and
 * loadData() run.
 */
public abstract class BaseFragment extends Fragment {
    /** The fragment's view and context, kept while it has them (subclasses read them directly). */
    protected View view;
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** The layout id of the fragment. */
    public abstract int initViews();

    /** Finds views, sets listeners and observers. */
    public abstract void initParams();

    /** Starts the first loads. */
    public abstract void loadData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(initViews(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParams();
        loadData();
    }
}
