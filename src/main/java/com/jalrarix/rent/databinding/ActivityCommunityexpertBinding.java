/*
 * Binds the activity_communityexpert layout to code. It holds four views as final fields, set once
 * by the constructor, and two bindable variables: a bidding time string and a
 * CommunityExpertAdapter. Their setters are abstract, so a subclass decides how a new value
 * reaches the views. Each static inflate or bind overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. That twin hands the layout
 * resource id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and returns the typed
 * binding.
 */
package com.jalrarix.rent.databinding;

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

import com.jalrarix.rent.ui.adapter.CommunityExpertAdapter;

public abstract class ActivityCommunityexpertBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutCommunityexpertState;

  @NonNull
  public final TextView tvCommunityexpertState;

  @NonNull
  public final TextView tvCommunityexpertTime;

  @NonNull
  public final TextView tvCommunityexpertToday;

  /**
   * Backing value for getBiddingtime. It stays null until a subclass setter stores a value.
   */
  @Bindable
  protected String mBiddingtime;

  @Bindable
  protected CommunityExpertAdapter mAdapter;

  /**
   * The views arrive already located, so this class does no lookup of its own. _localFieldCount
   * goes straight to ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected ActivityCommunityexpertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutCommunityexpertState, TextView tvCommunityexpertState,
      TextView tvCommunityexpertTime, TextView tvCommunityexpertToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCommunityexpertState = layoutCommunityexpertState;
    this.tvCommunityexpertState = tvCommunityexpertState;
    this.tvCommunityexpertTime = tvCommunityexpertTime;
    this.tvCommunityexpertToday = tvCommunityexpertToday;
  }

  /**
   * Implementations store the value and arrange a rebind; the getter only reads what was stored.
   */
  public abstract void setBiddingtime(@Nullable String biddingtime);

  @Nullable
  public String getBiddingtime() {
    return mBiddingtime;
  }

  public abstract void setAdapter(@Nullable CommunityExpertAdapter adapter);

  @Nullable
  public CommunityExpertAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Here root supplies layout params for the inflated tree, and with attachToRoot true it also
   * becomes the parent.
   */
  @NonNull
  public static ActivityCommunityexpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityexpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityexpertBinding>inflateInternal(inflater, com.jalrarix.rent.R.layout.activity_communityexpert, root, attachToRoot, component);
  }

  /**
   * Passes a null root and attachToRoot false, so the returned tree has no parent and no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityCommunityexpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityexpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityexpertBinding>inflateInternal(inflater, com.jalrarix.rent.R.layout.activity_communityexpert, null, false, component);
  }

  /**
   * The view must be the root of an activity_communityexpert layout, or there is nothing to bind
   * to.
   */
  @NonNull
  public static ActivityCommunityexpertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityexpertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (ActivityCommunityexpertBinding)bind(component, view, com.jalrarix.rent.R.layout.activity_communityexpert);
  }
}
