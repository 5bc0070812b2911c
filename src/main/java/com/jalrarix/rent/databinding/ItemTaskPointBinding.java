/*
 * Base binding for a task row of the points panel: it holds a point item variable and inflates
 * item_task_point with a null binding component. The subclass writes the item's title into the
 * row.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.jalrarix.rent.beans.HomeResponse.PointItem;

/**
 * Binding of item_task_point: one task of the points panel (pointItem).
 */
public abstract class ItemTaskPointBinding extends ViewDataBinding {
  /**
   * Marked bindable so the setter can raise property-change events for it.
   */
  @Bindable
  protected PointItem mPointItem;

  protected ItemTaskPointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPointItem(@Nullable PointItem pointItem);

  @Nullable
  public PointItem getPointItem() {
    return mPointItem;
  }

  @NonNull
  public static ItemTaskPointBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPointBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passes a null component rather than DataBindingUtil's default.
    return ViewDataBinding.<ItemTaskPointBinding>inflateInternal(inflater, com.jalrarix.rent.R.layout.item_task_point, root, attachToRoot, null);
  }
}
