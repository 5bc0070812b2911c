/*
 * Stores the refresh container, the RecyclerView and the no-data layout handed in by the subclass.
 * It also keeps a bindable adapter that the subclass's setAdapter writes and getAdapter reads
 * back. It offers no inflate or bind factory of its own.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binding of activity_popularizehistory, a refreshable list with an empty view: adapter fills the list.
 */
public abstract class ActivityPopularizehistoryBinding extends ViewDataBinding {
  @NonNull
  public final SwipyRefreshLayout swipyPopularizehistory;

  @NonNull
  public final RecyclerView rvPopularizehistory;

  @NonNull
  public final LinearLayout layoutEmptyNodata;

  @Bindable
  protected Adapter mAdapter;

  /**
   * The three views are stored as given; the subclass passes them from binding slots 1, 2 and 3,
   * in this order.
   */
  protected ActivityPopularizehistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipyRefreshLayout swipyPopularizehistory, RecyclerView rvPopularizehistory, LinearLayout layoutEmptyNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipyPopularizehistory = swipyPopularizehistory;
    this.rvPopularizehistory = rvPopularizehistory;
    this.layoutEmptyNodata = layoutEmptyNodata;
  }

  public abstract void setAdapter(@Nullable Adapter adapter);

  /**
   * Returns null until setAdapter has stored a value.
   */
  @Nullable
  public Adapter getAdapter() {
    return mAdapter;
  }
}
