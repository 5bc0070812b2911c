/*
 * Gives typed access to the fragment_nimconversation layout. Its views are a message list, a
 * kpswitch panel root, two control rows with a horizontally scrolling wrapper, an included text
 * layout with its own binding, and an auto-reply label. There are three bindable variables: a
 * conversation adapter, an event handler and a String named houseInfoCardGrantedPhone. They live
 * in protected fields that a subclass sets through the abstract setters and reads when it rebinds.
 * All static inflate and bind methods resolve the same layout resource through ViewDataBinding.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout;

import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimlibrary.ui.adapter.ConversationAdapter;
import com.lanberen.nimuilibrary.R;

public abstract class FragmentNimconversationBinding extends ViewDataBinding {
  /**
   * Typed as the kpswitch panel layout, so callers can use that library's methods on it without
   * casting.
   */
  @NonNull
  public final KPSwitchPanelRelativeLayout kpPanelRoot;

  @NonNull
  public final LinearLayout layoutConversationControll;

  @NonNull
  public final LinearLayout layoutConversationControllTop;

  /**
   * Binding of the included text layout; it keeps its own variables and pending state apart from
   * this binding's.
   */
  @NonNull
  public final NimMessageActivityTextLayoutBinding layoutConversationTextLayout;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final HorizontalScrollView scrollConversationControllTop;

  @NonNull
  public final TextView tvAutoreply;

  @Bindable
  protected ConversationAdapter mAdapter;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * Held as a plain String rather than an observable, so changes reach the views only through its
   * setter.
   */
  @Bindable
  protected String mHouseInfoCardGrantedPhone;

  /**
   * Receives every view and the nested binding already resolved by a subclass; all are final, so
   * none can be replaced later.
   */
  protected FragmentNimconversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KPSwitchPanelRelativeLayout kpPanelRoot,
      LinearLayout layoutConversationControll, LinearLayout layoutConversationControllTop,
      NimMessageActivityTextLayoutBinding layoutConversationTextLayout, RecyclerView rvConversation,
      HorizontalScrollView scrollConversationControllTop, TextView tvAutoreply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kpPanelRoot = kpPanelRoot;
    this.layoutConversationControll = layoutConversationControll;
    this.layoutConversationControllTop = layoutConversationControllTop;
    this.layoutConversationTextLayout = layoutConversationTextLayout;
    this.rvConversation = rvConversation;
    this.scrollConversationControllTop = scrollConversationControllTop;
    this.tvAutoreply = tvAutoreply;
  }

  public abstract void setAdapter(@Nullable ConversationAdapter adapter);

  @Nullable
  public ConversationAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setEventImpl(@Nullable EventImpl eventImpl);

  @Nullable
  public EventImpl getEventImpl() {
    return mEventImpl;
  }

  public abstract void setHouseInfoCardGrantedPhone(@Nullable String houseInfoCardGrantedPhone);

  @Nullable
  public String getHouseInfoCardGrantedPhone() {
    return mHouseInfoCardGrantedPhone;
  }

  /**
   * The root supplies layout parameters for the inflated view and, when attachToRoot is true, also
   * becomes its parent; the default binding component is used.
   */
  @NonNull
  public static FragmentNimconversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimconversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNimconversationBinding>inflateInternal(inflater, R.layout.fragment_nimconversation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNimconversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component instead of the default one; it inflates with
   * no parent.
   */
  @NonNull
  @Deprecated
  public static FragmentNimconversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNimconversationBinding>inflateInternal(inflater, R.layout.fragment_nimconversation, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentNimconversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_nimconversation.
   */
  @Deprecated
  public static FragmentNimconversationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNimconversationBinding)bind(component, view, R.layout.fragment_nimconversation);
  }
}
