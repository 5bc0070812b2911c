/*
 * Base binding for the bidding history layout, with one variable: a RecyclerView adapter. The
 * static inflate and bind methods create the binding through the data binding library's default
 * component. setAdapter is abstract so the subclass can record a dirty bit and rebind, while
 * getAdapter just reads the stored field.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;

/**
 * Base type for activity_biddinghistory. The implementation class does the view mapping and rebinding.
 */
public abstract class ActivityBiddinghistoryBinding extends ViewDataBinding {
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected ActivityBiddinghistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityBiddinghistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout id selects which binding the library creates; with attachToRoot true the new root
    // is added to root at once.
    return ViewDataBinding.<ActivityBiddinghistoryBinding>inflateInternal(inflater, R.layout.activity_biddinghistory, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBiddinghistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBiddinghistoryBinding bind(@NonNull View view) {
    // The cast assumes that view is the root of activity_biddinghistory.
    return (ActivityBiddinghistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_biddinghistory);
  }
}
