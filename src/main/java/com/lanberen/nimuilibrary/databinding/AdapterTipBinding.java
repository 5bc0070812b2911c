/*
 * Declares the tip row binding: the included date row, a tip text view, and one @Bindable message
 * whose setter a subclass supplies. All static inflate and bind overloads resolve to the
 * adapter_tip layout through ViewDataBinding, using DataBindingUtil's default component unless one
 * is given.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterTipBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected IMMessage mImMessage;

  /**
   * Keeps the row and the view handed in by a subclass and passes _localFieldCount to the base
   * class unchanged.
   */
  protected AdapterTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMsgitemDateBinding auroraTvMsgitemDate, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.tvTip = tvTip;
  }

  public abstract void setImMessage(@Nullable IMMessage IMMessage);

  @Nullable
  public IMMessage getImMessage() {
    return mImMessage;
  }

  @NonNull
  public static AdapterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view stays detached; root only provides layout parameters.
    return ViewDataBinding.<AdapterTipBinding>inflateInternal(inflater, R.layout.adapter_tip, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the view gets no parent layout parameters.
    return ViewDataBinding.<AdapterTipBinding>inflateInternal(inflater, R.layout.adapter_tip, null, false, component);
  }

  @NonNull
  public static AdapterTipBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from the adapter_tip layout.
    return (AdapterTipBinding)bind(component, view, R.layout.adapter_tip);
  }
}
