package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

/**
 * Holds the four title-bar views. The concrete subclass maps the views and does the binding work.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibFilter;

  @NonNull
  public final ImageButton ibHelp;

  @NonNull
  public final ImageButton ibNavLeft;

  @NonNull
  public final TextView tvNavTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * LayoutTitleBindingImpl passes 0.
   */
  protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibFilter, ImageButton ibHelp, ImageButton ibNavLeft, TextView tvNavTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibFilter = ibFilter;
    this.ibHelp = ibHelp;
    this.ibNavLeft = ibNavLeft;
    this.tvNavTitle = tvNavTitle;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is intended for clients who are using Data Binding without
   * generated Binding classes for one or more layouts and are inflating through
   * {@link androidx.databinding.DataBindingUtil}. It is assumed that clients will be
   * responsible for maintaining state and variability and should use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's parent-dependent layout attributes are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is intended for clients who are using Data Binding without
   * generated Binding classes for one or more layouts and are inflating through
   * {@link androidx.databinding.DataBindingUtil}. It is assumed that clients will be
   * responsible for maintaining state and variability and should use
   * {@link #inflate(LayoutInflater)} instead.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, and its parent-dependent layout attributes are dropped.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, null, false, component);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is intended for clients who are using Data Binding without
   * generated Binding classes for one or more layouts and are inflating through
   * {@link androidx.databinding.DataBindingUtil}. It is assumed that clients will be
   * responsible for maintaining state and variability and should use
   * {@link #bind(View)} instead.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast holds only when view is the root of an inflated layout_title.
    return (LayoutTitleBinding)bind(component, view, R.layout.layout_title);
  }
}
