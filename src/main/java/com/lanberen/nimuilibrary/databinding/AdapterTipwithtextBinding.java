/*
 * Abstract binding for the adapter_tipwithtext layout. It exposes the included date binding and
 * the tipwithtext TextView as final fields, and holds the IMMessage and EventImpl variables whose
 * setters the concrete subclass supplies. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.adapter_tipwithtext. The overloads that
 * take no component use DataBindingUtil's default component.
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
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterTipwithtextBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final TextView tvTipwithtext;

  /**
   * Bindable fields get BR ids; the getters below return them, and only the subclass setters
   * assign them.
   */
  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * The local field count is passed straight to ViewDataBinding, and the view references are
   * supplied by the subclass constructor, which takes them from its bindings array.
   */
  protected AdapterTipwithtextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMsgitemDateBinding auroraTvMsgitemDate, TextView tvTipwithtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.tvTipwithtext = tvTipwithtext;
  }

  /**
   * Abstract, so whether setting the message marks the binding dirty is decided by the
   * implementation.
   */
  public abstract void setImMessage(@Nullable IMMessage imMessage);

  @Nullable
  public IMMessage getImMessage() {
    return mImMessage;
  }

  /**
   * Likewise abstract, so the implementation decides whether a new handler triggers a rebind.
   */
  public abstract void setEventImpl(@Nullable EventImpl eventImpl);

  @Nullable
  public EventImpl getEventImpl() {
    return mEventImpl;
  }

  @NonNull
  public static AdapterTipwithtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; root and attachToRoot are
    // handed on to the inflation unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTipwithtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTipwithtextBinding>inflateInternal(inflater, R.layout.adapter_tipwithtext, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTipwithtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTipwithtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<AdapterTipwithtextBinding>inflateInternal(inflater, R.layout.adapter_tipwithtext, null, false, component);
  }

  public static AdapterTipwithtextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTipwithtextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the result to this type for
    // R.layout.adapter_tipwithtext.
    return (AdapterTipwithtextBinding)bind(component, view, R.layout.adapter_tipwithtext);
  }
}
