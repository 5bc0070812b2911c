/*
 * Binds the custom_choose_pic_layout views to fields: inflate builds the layout and passes its
 * root to bind. bind checks the three text views in order and throws a NullPointerException naming
 * the first absent id. popCameraLayout is not looked up; it is the root view itself, so
 * popCameraLayout and getRoot return the same object.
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

public final class CustomChoosePicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popCameraLayout;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popChoice1;

  @NonNull
  public final TextView popChoice2;

  private CustomChoosePicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popCameraLayout, @NonNull TextView popCancel,
      @NonNull TextView popChoice1, @NonNull TextView popChoice2) {
    this.rootView = rootView;
    this.popCameraLayout = popCameraLayout;
    this.popCancel = popCancel;
    this.popChoice1 = popChoice1;
    this.popChoice2 = popChoice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChoosePicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomChoosePicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below attaches the root when asked,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.custom_choose_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChoosePicLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root is the camera layout. The cast throws
      // ClassCastException if the root is not a LinearLayout, before any id is checked.
      LinearLayout popCameraLayout = (LinearLayout) rootView;

      id = R.id.pop_cancel;
      TextView popCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_choice1;
      TextView popChoice1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popChoice1 == null) {
        break missingId;
      }

      id = R.id.pop_choice2;
      TextView popChoice2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popChoice2 == null) {
        break missingId;
      }

      return new CustomChoosePicLayoutBinding((LinearLayout) rootView, popCameraLayout, popCancel,
          popChoice1, popChoice2);
    }
    // Reached only when a break leaves the block, so id holds whichever of pop_cancel, pop_choice1
    // or pop_choice2 was checked first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
