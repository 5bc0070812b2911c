/*
 * Holds typed references to the root LinearLayout of the view_home_tab2 layout and its two
 * TextViews, used for a name and a value. inflate creates the view tree and hands it to bind. bind
 * looks up both children by id and throws as soon as one is missing.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ViewHomeTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHomeTab2Name;

  @NonNull
  public final TextView tvHomeTab2Value;

  private ViewHomeTab2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvHomeTab2Name,
      @NonNull TextView tvHomeTab2Value) {
    this.rootView = rootView;
    this.tvHomeTab2Name = tvHomeTab2Name;
    this.tvHomeTab2Value = tvHomeTab2Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and its layout parameters are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand, so bind receives the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTab2Binding bind(@NonNull View rootView) {
    int id;
    // The name view is checked before the value view, so when both are absent the error names the
    // name view's id.
    missingId: {
      id = R.id.tv_home_tab2_name;
      TextView tvHomeTab2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTab2Name == null) {
        break missingId;
      }

      id = R.id.tv_home_tab2_value;
      TextView tvHomeTab2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTab2Value == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewHomeTab2Binding((LinearLayout) rootView, tvHomeTab2Name, tvHomeTab2Value);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
