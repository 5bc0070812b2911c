/*
 * Base binding for the package row: it holds the package bean variable and offers static factories
 * that either inflate the row layout or wrap a view already inflated from it. Both paths use the
 * default binding component from DataBindingUtil.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

/**
 * Row of adapter_packagelist: a package of the user and its term.
 */
public abstract class AdapterPackagelistBinding extends ViewDataBinding {
  @Nullable
  protected com.jalrarix.rent.beans.MyResponse.PackageListBean mPackageListBean;

  protected AdapterPackagelistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPackageListBean(@Nullable com.jalrarix.rent.beans.MyResponse.PackageListBean packageListBean);

  @Nullable
  public com.jalrarix.rent.beans.MyResponse.PackageListBean getPackageListBean() {
    return mPackageListBean;
  }

  @NonNull
  public static AdapterPackagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<AdapterPackagelistBinding>inflateInternal(inflater, R.layout.adapter_packagelist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPackagelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the row's root layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static AdapterPackagelistBinding bind(@NonNull View view) {
    // The layout id picks which binding class is built, so the view must have been inflated from
    // adapter_packagelist for the cast to hold.
    return (AdapterPackagelistBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_packagelist);
  }
}
