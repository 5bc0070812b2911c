/*
 * Base binding for the home icon cell: it only hands out the picture view and the name view, which
 * callers fill themselves. The inflate methods pass a null binding component to inflateInternal,
 * unlike the layouts here that use DataBindingUtil's default.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of item_icon: one home icon, its picture and name; it has no variables.
 */
public abstract class ItemIconBinding extends ViewDataBinding {
  /**
   * A Fresco view, so callers load the picture into it; the binding never touches it.
   */
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvIconName;

  protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivIcon, TextView tvIconName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvIconName = tvIconName;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The null here means no binding component takes part for this layout.
    return ViewDataBinding.<ItemIconBinding>inflateInternal(inflater, com.jalrarix.rent.R.layout.item_icon, root, attachToRoot, null);
  }
}
