/*
 * Declares the binding type for an adapter_othermessage_child row with two bindable strings,
 * subject and content. The subclass implements their setters, and the getters return the last
 * value set.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of adapter_othermessage_child: one message, its subject and content.
 */
public abstract class AdapterOthermessageChildBinding extends ViewDataBinding {
  /**
   * Null until set; no view fields are exposed, so callers reach the texts only through these
   * variables.
   */
  @Bindable
  protected String mSubject;

  @Bindable
  protected String mContent;

  protected AdapterOthermessageChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSubject(@Nullable String subject);

  @Nullable
  public String getSubject() {
    return mSubject;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }
}
