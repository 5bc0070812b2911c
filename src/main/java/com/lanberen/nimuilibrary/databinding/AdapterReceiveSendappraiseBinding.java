/*
 * Declares the binding type for the adapter_receive_sendappraise layout. It exposes the date
 * include and five TextViews (three numbered appraise views, a send view and a send-finish view)
 * as fields, and holds the IMMessage and EventImpl variables, whose setters a subclass implements.
 * The static inflate and bind methods create or attach an instance for that layout, and the
 * overloads without a component supply DataBindingUtil's default one.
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

public abstract class AdapterReceiveSendappraiseBinding extends ViewDataBinding {
  /**
   * The date include is the only nested binding this layout exposes; every other view here is a
   * plain TextView.
   */
  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final TextView tvAppraise1;

  @NonNull
  public final TextView tvAppraise2;

  @NonNull
  public final TextView tvAppraise3;

  @NonNull
  public final TextView tvAppraiseSend;

  @NonNull
  public final TextView tvAppraiseSendfinish;

  /**
   * Only the subclass setter writes this field; the getter returns the last value set, which is
   * null before any setter runs.
   */
  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * The date include and the five TextViews are passed in already resolved and are stored once as
   * final fields.
   */
  protected AdapterReceiveSendappraiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewMsgitemDateBinding auroraTvMsgitemDate, TextView tvAppraise1,
      TextView tvAppraise2, TextView tvAppraise3, TextView tvAppraiseSend,
      TextView tvAppraiseSendfinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.tvAppraise1 = tvAppraise1;
    this.tvAppraise2 = tvAppraise2;
    this.tvAppraise3 = tvAppraise3;
    this.tvAppraiseSend = tvAppraiseSend;
    this.tvAppraiseSendfinish = tvAppraiseSendfinish;
  }

  public abstract void setImMessage(@Nullable IMMessage imMessage);

  @Nullable
  public IMMessage getImMessage() {
    return mImMessage;
  }

  public abstract void setEventImpl(@Nullable EventImpl eventImpl);

  @Nullable
  public EventImpl getEventImpl() {
    return mEventImpl;
  }

  @NonNull
  public static AdapterReceiveSendappraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Funnels into the four-argument form with the default component, so every inflation path uses
    // the adapter_receive_sendappraise layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveSendappraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_receive_sendappraise, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveSendappraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveSendappraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must attach the
    // returned root itself.
    return ViewDataBinding.<AdapterReceiveSendappraiseBinding>inflateInternal(inflater, R.layout.adapter_receive_sendappraise, null, false, component);
  }

  public static AdapterReceiveSendappraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterReceiveSendappraiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for this layout id on an existing view, and the result is cast to
    // this type.
    return (AdapterReceiveSendappraiseBinding)bind(component, view, R.layout.adapter_receive_sendappraise);
  }
}
