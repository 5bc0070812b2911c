/*
 * Abstract base for the contact section title's binding; it declares no views or variables and
 * hands its arguments to ViewDataBinding unchanged.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a contact section title row.
 */
public abstract class AdapterContacttitleBinding extends ViewDataBinding {
  protected AdapterContacttitleBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
