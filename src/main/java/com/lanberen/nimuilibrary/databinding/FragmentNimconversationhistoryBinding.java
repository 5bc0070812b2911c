/*
 * Exposes the history screen's swipe-refresh container and message list as public fields, and
 * stores the adapter and event handler that the layout binds. The subclass implements the two
 * setters so that a change is marked and rebound, while the getters return the stored fields
 * without touching the views.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the chat history screen: the pull-to-refresh list of messages.
 */
public abstract class FragmentNimconversationhistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeConversationHistory;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvConversationHistory;

  @Bindable
  protected com.lanberen.nimlibrary.ui.adapter.ConversationHistoryAdapter mAdapter;

  @Bindable
  protected com.lanberen.nimlibrary.binding.EventImpl mEventImpl;

  /**
   * The views arrive already cast by the subclass from its mapped slots: the refresh layout from
   * slot 1 and the list from slot 2.
   */
  protected FragmentNimconversationhistoryBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeConversationHistory, androidx.recyclerview.widget.RecyclerView rvConversationHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeConversationHistory = swipeConversationHistory;
    this.rvConversationHistory = rvConversationHistory;
  }

  public abstract void setAdapter(@Nullable com.lanberen.nimlibrary.ui.adapter.ConversationHistoryAdapter adapter);

  @Nullable
  public com.lanberen.nimlibrary.ui.adapter.ConversationHistoryAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl eventImpl);

  @Nullable
  public com.lanberen.nimlibrary.binding.EventImpl getEventImpl() {
    return mEventImpl;
  }
}
