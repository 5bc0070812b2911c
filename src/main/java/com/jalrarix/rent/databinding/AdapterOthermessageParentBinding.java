/*
 * Declares the time variable as bindable, so it can be observed, and leaves setTime to the
 * subclass that writes the row's text; getTime returns whatever value was last stored, null
 * included.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of adapter_othermessage_parent: the time header above a run of messages.
 */
public abstract class AdapterOthermessageParentBinding extends ViewDataBinding {
  @Bindable
  protected Long mTime;

  protected AdapterOthermessageParentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTime(@Nullable Long time);

  @Nullable
  public Long getTime() {
    return mTime;
  }
}
