/*
 * Typed entry point for the adapter_apply_grant_phone layout. It exposes two included child
 * bindings (avatar and date), a bubble container, an image view and two text views, and holds an
 * IMMessage and an EventImpl as bindable variables. The setters are abstract, so the concrete
 * subclass decides how the values reach the views. Inflation and binding go through
 * ViewDataBinding with this layout id, and overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

/**
 * All views are public final and set once in the constructor, so they stay fixed for the life of
 * the binding.
 */
public abstract class AdapterApplyGrantPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  /**
   * Child binding for the included date layout, the same type used by the send-house-info row.
   */
  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  /**
   * Kept as a RelativeLayout, so callers can change the bubble container's layout rules directly.
   */
  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * Stores the views in the order the subclass passes them; the local field count tells the base
   * class how many observables to track.
   */
  protected AdapterApplyGrantPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
      ViewMsgitemDateBinding auroraTvMsgitemDate, RelativeLayout bubble, ImageView pic,
      TextView title, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.bubble = bubble;
    this.pic = pic;
    this.title = title;
    this.tvContent = tvContent;
  }

  /**
   * Abstract, so a subclass must store the message and schedule a rebind before any view shows it.
   */
  public abstract void setImMessage(@Nullable IMMessage imMessage);

  @Nullable
  public IMMessage getImMessage() {
    return mImMessage;
  }

  /**
   * Abstract as well; the getter below only returns the stored field and may return null.
   */
  public abstract void setEventImpl(@Nullable EventImpl eventImpl);

  @Nullable
  public EventImpl getEventImpl() {
    return mEventImpl;
  }

  @NonNull
  public static AdapterApplyGrantPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterApplyGrantPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding class is chosen from the layout id, and the cast to this type depends on that
    // id.
    return ViewDataBinding.<AdapterApplyGrantPhoneBinding>inflateInternal(inflater, R.layout.adapter_apply_grant_phone, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterApplyGrantPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterApplyGrantPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the inflated tree is detached until the caller adds
    // it.
    return ViewDataBinding.<AdapterApplyGrantPhoneBinding>inflateInternal(inflater, R.layout.adapter_apply_grant_phone, null, false, component);
  }

  public static AdapterApplyGrantPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterApplyGrantPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from adapter_apply_grant_phone, or the cast throws.
    return (AdapterApplyGrantPhoneBinding)bind(component, view, R.layout.adapter_apply_grant_phone);
  }
}
