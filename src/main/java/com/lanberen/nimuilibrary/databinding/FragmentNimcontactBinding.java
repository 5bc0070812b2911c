/*
 * Gives typed access to the fragment_nimcontact layout: a recycler view, a title text view and one
 * bindable contact adapter. All static inflate and bind methods reach ViewDataBinding with that
 * layout resource. A subclass implements setAdapter, which pushes the adapter into the list when
 * bindings run.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanberen.nimlibrary.ui.adapter.ContactAdapter;
import com.lanberen.nimuilibrary.R;

public abstract class FragmentNimcontactBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNimcontact;

  @NonNull
  public final TextView tvNimcontactTitlevalue;

  /**
   * Last adapter passed to setAdapter, possibly null; getAdapter reads it back.
   */
  @Bindable
  protected ContactAdapter mAdapter;

  /**
   * Receives both views already resolved by a subclass; _localFieldCount is the number of
   * observable fields the base class should track.
   */
  protected FragmentNimcontactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNimcontact, TextView tvNimcontactTitlevalue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNimcontact = rvNimcontact;
    this.tvNimcontactTitlevalue = tvNimcontactTitlevalue;
  }

  public abstract void setAdapter(@Nullable ContactAdapter adapter);

  @Nullable
  public ContactAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The root supplies layout parameters for the inflated view and, when attachToRoot is true, also
   * becomes its parent; the default binding component is used.
   */
  @NonNull
  public static FragmentNimcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNimcontactBinding>inflateInternal(inflater, R.layout.fragment_nimcontact, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from one.
   */
  @NonNull
  public static FragmentNimcontactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNimcontactBinding>inflateInternal(inflater, R.layout.fragment_nimcontact, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast assumes that view was inflated from
   * fragment_nimcontact.
   */
  public static FragmentNimcontactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNimcontactBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNimcontactBinding)bind(component, view, R.layout.fragment_nimcontact);
  }
}
