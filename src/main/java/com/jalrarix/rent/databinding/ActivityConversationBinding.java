/*
 * Binds the activity_conversation layout to code. It exposes sixteen of the layout's views as
 * final public fields and holds one bindable SendHouseCardModel variable, whose abstract setter
 * leaves rebinding to a subclass. Callers obtain an instance through static inflate or bind
 * overloads. Those without a component pass DataBindingUtil.getDefaultComponent() to the
 * component-taking versions, which hand the activity_conversation resource id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.viewmodel.SendHouseCardModel;

public abstract class ActivityConversationBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView bhChatLegend;

  @NonNull
  public final RelativeLayout checkPrefDetail;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout layoutConversation;

  /**
   * Typed as a plain View, so callers that need a more specific type must cast it themselves.
   */
  @NonNull
  public final View layoutConversationNav;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llFollowUp;

  @NonNull
  public final LinearLayout llInviteCall;

  @NonNull
  public final LinearLayout llPrefs;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView redDot;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvStreetName;

  /**
   * Backing value for getVm. It stays null until a subclass setter stores a model.
   */
  @Bindable
  protected SendHouseCardModel mVm;

  /**
   * Views are taken in a fixed positional order and assigned one-to-one. A caller that swaps two
   * arguments of the same type, such as two LinearLayouts, silently wires the wrong view to a
   * field.
   */
  protected ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, ImageView bhChatLegend, RelativeLayout checkPrefDetail, ImageView img,
      FrameLayout layoutConversation, View layoutConversationNav, LinearLayout llActions,
      LinearLayout llCall, LinearLayout llFollowUp, LinearLayout llInviteCall, LinearLayout llPrefs,
      TextView nickname, TextView redDot, TextView tvPrice, TextView tvRoom, TextView tvStreetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bhChatLegend = bhChatLegend;
    this.checkPrefDetail = checkPrefDetail;
    this.img = img;
    this.layoutConversation = layoutConversation;
    this.layoutConversationNav = layoutConversationNav;
    this.llActions = llActions;
    this.llCall = llCall;
    this.llFollowUp = llFollowUp;
    this.llInviteCall = llInviteCall;
    this.llPrefs = llPrefs;
    this.nickname = nickname;
    this.redDot = redDot;
    this.tvPrice = tvPrice;
    this.tvRoom = tvRoom;
    this.tvStreetName = tvStreetName;
  }

  /**
   * Implementations store the model and arrange a rebind, so the views reflect it on the next
   * binding pass.
   */
  public abstract void setVm(@Nullable SendHouseCardModel vm);

  @Nullable
  public SendHouseCardModel getVm() {
    return mVm;
  }

  /**
   * Here root supplies layout params for the inflated tree, and with attachToRoot true it also
   * becomes the parent.
   */
  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, com.jalrarix.rent.R.layout.activity_conversation, root, attachToRoot, component);
  }

  /**
   * Passes a null root and attachToRoot false, so the returned tree is unattached.
   */
  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, com.jalrarix.rent.R.layout.activity_conversation, null, false, component);
  }

  /**
   * The view must be the root of an activity_conversation layout for the binding to find its
   * views.
   */
  @NonNull
  public static ActivityConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding that ViewDataBinding.bind returns to this type.
    return (ActivityConversationBinding)bind(component, view, com.jalrarix.rent.R.layout.activity_conversation);
  }
}
