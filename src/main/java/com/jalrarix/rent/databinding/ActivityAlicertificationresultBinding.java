/*
 * Inflates the certification result layout, or attaches to an existing view of it, through the
 * data binding library's default component and returns the typed binding. The class declares no
 * views or variables of its own, so callers only get the root and the usual binding lifecycle.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

/**
 * Binding of activity_alicertificationresult; the screen finds its views by id.
 */
public abstract class ActivityAlicertificationresultBinding extends ViewDataBinding {
  protected ActivityAlicertificationresultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAlicertificationresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAlicertificationresultBinding>inflateInternal(inflater, R.layout.activity_alicertificationresult, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlicertificationresultBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  public static ActivityAlicertificationresultBinding bind(@NonNull View view) {
    // The cast assumes that view is the root of activity_alicertificationresult; the layout id
    // tells the library which binding to build.
    return (ActivityAlicertificationresultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_alicertificationresult);
  }
}
