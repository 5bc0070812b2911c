/*
 * Abstract data-binding class for the adapter_receive_house_info_card layout. It holds final
 * references to the layout's views and to two included sub-bindings (avatar and date), plus two
 * bindable variables: the IMMessage shown and the EventImpl that receives clicks. Static inflate
 * and bind factories create an instance either by inflating the layout or by wrapping an already
 * inflated view. The variable setters are abstract, so a concrete subclass decides how a new value
 * marks the binding dirty and reaches the views.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterReceiveHouseInfoCardBinding extends ViewDataBinding {
  @NonNull
  public final ViewMsgitemAvatarBinding auroraIvMsgitemAvatar;

  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView pic;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGrant;

  /**
   * Written only by the subclass setter; the getter returns null until setImMessage has been
   * called.
   */
  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * The local field count is passed straight to ViewDataBinding and sizes its table of observed
   * fields. The view arguments arrive already cast from the subclass's slot array and are stored
   * once.
   */
  protected AdapterReceiveHouseInfoCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewMsgitemAvatarBinding auroraIvMsgitemAvatar,
      ViewMsgitemDateBinding auroraTvMsgitemDate, RelativeLayout bubble, View divider,
      SimpleDraweeView pic, TextView title, TextView tv, TextView tvContent, TextView tvGrant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraIvMsgitemAvatar = auroraIvMsgitemAvatar;
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.bubble = bubble;
    this.divider = divider;
    this.pic = pic;
    this.title = title;
    this.tv = tv;
    this.tvContent = tvContent;
    this.tvGrant = tvGrant;
  }

  /**
   * Setting a value does not touch the views at once; the view update waits until the next binding
   * pass.
   */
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

  /**
   * Uses the default binding component, so it is equivalent to the four-argument form with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static AdapterReceiveHouseInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_receive_house_info_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterReceiveHouseInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated row, which is
    // the usual choice for adapter items.
    return ViewDataBinding.<AdapterReceiveHouseInfoCardBinding>inflateInternal(inflater, R.layout.adapter_receive_house_info_card, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterReceiveHouseInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_receive_house_info_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterReceiveHouseInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout parameters until something adds
    // it to a container.
    return ViewDataBinding.<AdapterReceiveHouseInfoCardBinding>inflateInternal(inflater, R.layout.adapter_receive_house_info_card, null, false, component);
  }

  public static AdapterReceiveHouseInfoCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterReceiveHouseInfoCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated adapter_receive_house_info_card layout, because the
    // layout id is passed to ViewDataBinding.bind.
    return (AdapterReceiveHouseInfoCardBinding)bind(component, view, R.layout.adapter_receive_house_info_card);
  }
}
