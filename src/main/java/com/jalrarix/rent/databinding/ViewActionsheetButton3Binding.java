/*
 * Binds a LinearLayout with three text views to typed fields, for an action sheet offering two
 * choices and a cancel. inflate builds the tree from R.layout.view_actionsheet_button_3 and passes
 * it to bind. bind casts the root before any lookup, then finds the three text views or throws for
 * the first one missing.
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

public final class ViewActionsheetButton3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the very same object as the root, because bind assigns the cast root to it instead
   * of searching by id.
   */
  @NonNull
  public final LinearLayout popCameraLayout;

  @NonNull
  public final TextView popThreeCancel;

  @NonNull
  public final TextView popThreeChoice1;

  @NonNull
  public final TextView popThreeChoice2;

  private ViewActionsheetButton3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popCameraLayout, @NonNull TextView popThreeCancel,
      @NonNull TextView popThreeChoice1, @NonNull TextView popThreeChoice2) {
    this.rootView = rootView;
    this.popCameraLayout = popCameraLayout;
    this.popThreeCancel = popThreeCancel;
    this.popThreeChoice1 = popThreeChoice1;
    this.popThreeChoice2 = popThreeChoice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionsheetButton3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionsheetButton3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView to succeed; with false, the
    // caller must add getRoot() to a hierarchy itself.
    View root = inflater.inflate(R.layout.view_actionsheet_button_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionsheetButton3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, ahead of any missing-view error. No id is checked for this view.
      LinearLayout popCameraLayout = (LinearLayout) rootView;

      id = R.id.pop_three_cancel;
      // Searches only the root's descendants; null here breaks out with id set to
      // R.id.pop_three_cancel.
      TextView popThreeCancel = ViewBindings.findChildViewById(rootView, id);
      if (popThreeCancel == null) {
        break missingId;
      }

      id = R.id.pop_three_choice1;
      TextView popThreeChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (popThreeChoice1 == null) {
        break missingId;
      }

      id = R.id.pop_three_choice2;
      TextView popThreeChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (popThreeChoice2 == null) {
        break missingId;
      }

      // getRoot() and popCameraLayout therefore return the same object.
      return new ViewActionsheetButton3Binding((LinearLayout) rootView, popCameraLayout,
          popThreeCancel, popThreeChoice1, popThreeChoice2);
    }
    // For example, a missing pop_three_choice2 yields a message naming a resource of the form
    // package:id/pop_three_choice2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
