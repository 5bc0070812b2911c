/*
 * Abstract base for a tip row binding that exposes its one TextView and declares no bindable
 * variables, so its concrete subclass only tracks dirty flags and rebinding.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a centred tip row; the adapter writes tv_tip.
 */
public abstract class AdapterGeneralTipsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTip;

  /**
   * The local field count goes straight to ViewDataBinding; the subclass passes 0 because it
   * observes no fields.
   */
  protected AdapterGeneralTipsBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
  }
}
