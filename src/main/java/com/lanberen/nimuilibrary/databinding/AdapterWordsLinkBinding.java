/*
 * Gives typed access to the views of the adapter_words_link layout and to its two bindable
 * variables, a message and an event handler. Callers get an instance from one of the static
 * inflate or bind methods. Each of those methods reaches ViewDataBinding with the same layout
 * resource. A concrete subclass supplies the variable setters, and those setters decide when the
 * views are refreshed.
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

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.R;

public abstract class AdapterWordsLinkBinding extends ViewDataBinding {
  /**
   * Binding of the included date row, which is a separate ViewDataBinding with its own pending
   * state; the subclass forwards the message to it.
   */
  @NonNull
  public final ViewMsgitemDateBinding auroraTvMsgitemDate;

  @NonNull
  public final TextView tvWords;

  @Bindable
  protected IMMessage mImMessage;

  @Bindable
  protected EventImpl mEventImpl;

  /**
   * Receives views the subclass has already resolved; _localFieldCount tells the base class how
   * many observable fields this binding tracks.
   */
  protected AdapterWordsLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMsgitemDateBinding auroraTvMsgitemDate, TextView tvWords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auroraTvMsgitemDate = auroraTvMsgitemDate;
    this.tvWords = tvWords;
  }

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
   * The root supplies layout parameters for the inflated view and, when attachToRoot is true, also
   * becomes its parent; the default component is used for binding adapters.
   */
  @NonNull
  public static AdapterWordsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWordsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWordsLinkBinding>inflateInternal(inflater, R.layout.adapter_words_link, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from one.
   */
  @NonNull
  public static AdapterWordsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWordsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWordsLinkBinding>inflateInternal(inflater, R.layout.adapter_words_link, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast relies on that view having come from
   * adapter_words_link.
   */
  public static AdapterWordsLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWordsLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterWordsLinkBinding)bind(component, view, R.layout.adapter_words_link);
  }
}
