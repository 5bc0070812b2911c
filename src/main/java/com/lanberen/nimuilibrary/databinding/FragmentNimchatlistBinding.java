/*
 * Gives typed access to the fragment_nimchatlist layout: a recycler view, an empty-state container
 * and one bindable chat list adapter. All static inflate and bind methods reach ViewDataBinding
 * with that layout resource. A subclass implements setAdapter, which pushes the adapter into the
 * list when bindings run.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter;
import com.lanberen.nimuilibrary.R;

public abstract class FragmentNimchatlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutChatlistEmpty;

  @NonNull
  public final RecyclerView rvNimchatlist;

  /**
   * Last adapter passed to setAdapter, possibly null; getAdapter reads it back.
   */
  @Bindable
  protected ChatListAdapter mAdapter;

  /**
   * Receives both views already resolved by a subclass; _localFieldCount is the number of
   * observable fields the base class should track.
   */
  protected FragmentNimchatlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutChatlistEmpty, RecyclerView rvNimchatlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChatlistEmpty = layoutChatlistEmpty;
    this.rvNimchatlist = rvNimchatlist;
  }

  public abstract void setAdapter(@Nullable ChatListAdapter adapter);

  @Nullable
  public ChatListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The root supplies layout parameters for the inflated view and, when attachToRoot is true, also
   * becomes its parent; the default binding component is used.
   */
  @NonNull
  public static FragmentNimchatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimchatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNimchatlistBinding>inflateInternal(inflater, R.layout.fragment_nimchatlist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from one.
   */
  @NonNull
  public static FragmentNimchatlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNimchatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNimchatlistBinding>inflateInternal(inflater, R.layout.fragment_nimchatlist, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast assumes that view was inflated from
   * fragment_nimchatlist.
   */
  public static FragmentNimchatlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNimchatlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNimchatlistBinding)bind(component, view, R.layout.fragment_nimchatlist);
  }
}
