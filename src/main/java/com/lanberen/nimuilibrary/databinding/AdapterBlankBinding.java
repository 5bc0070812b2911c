/*
 * Abstract base for the blank row's binding; it declares no views or variables and passes its
 * arguments straight to ViewDataBinding.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an empty row.
 */
public abstract class AdapterBlankBinding extends ViewDataBinding {
  protected AdapterBlankBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
