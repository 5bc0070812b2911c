/*
 * Typed handle for the community expert row layout, holding four bindable values: a block list
 * entry, a presenter and two Boolean flags. Getters read the protected fields, and the abstract
 * setters are left to a concrete subclass. Static inflate and bind overloads all resolve to the
 * adapter_communityexpert layout, using the DataBindingUtil default component unless one is given.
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

import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.CommunityExpertResponse;
import com.jalrarix.rent.binding.Presenter;

public abstract class AdapterCommunityexpertBinding extends ViewDataBinding {
  @Bindable
  protected CommunityExpertResponse.BlockListBean mBlockListBean;

  @Bindable
  protected Presenter mPresenter;

  /**
   * A boxed Boolean, so it can be null as well as true or false, and readers must handle the null
   * case.
   */
  @Bindable
  protected Boolean mHistory;

  /**
   * Also boxed; unboxing a null value here would throw a NullPointerException.
   */
  @Bindable
  protected Boolean mCanread;

  protected AdapterCommunityexpertBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count comes from the subclass. This base class holds no view fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public CommunityExpertResponse.BlockListBean getBlockListBean() {
    return mBlockListBean;
  }

  public Presenter getPresenter() {
    return mPresenter;
  }

  public Boolean getHistory() {
    return mHistory;
  }

  public Boolean getCanread() {
    return mCanread;
  }

  public abstract void setBlockListBean(CommunityExpertResponse.BlockListBean value);

  public abstract void setPresenter(Presenter value);

  public abstract void setHistory(Boolean value);

  public abstract void setCanread(Boolean value);

  @NonNull
  public static AdapterCommunityexpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCommunityexpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires inflateInternal to be given the adapter_communityexpert layout id.
    return (AdapterCommunityexpertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_communityexpert, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCommunityexpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCommunityexpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root.
    return (AdapterCommunityexpertBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_communityexpert, null, false, component);
  }

  public static AdapterCommunityexpertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCommunityexpertBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from adapter_communityexpert.
    return (AdapterCommunityexpertBinding)bind(component, view, R.layout.adapter_communityexpert);
  }
}
