/*
 * Inflates and binds pos_choose_pic_layout, exposing its cancel text view, three choice text views
 * and the pop_line3 view. Its LinearLayout root is exposed twice, as getRoot() and as
 * popCameraLayout. The inflate overloads produce the root and pass it to bind. bind looks up five
 * children in a fixed order and either returns a complete binding or throws naming the first id
 * not found.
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

public final class PosChoosePicLayoutBinding implements ViewBinding {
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

  @NonNull
  public final TextView popChoice3;

  @NonNull
  public final View popLine3;

  private PosChoosePicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popCameraLayout, @NonNull TextView popCancel,
      @NonNull TextView popChoice1, @NonNull TextView popChoice2, @NonNull TextView popChoice3,
      @NonNull View popLine3) {
    this.rootView = rootView;
    this.popCameraLayout = popCameraLayout;
    this.popCancel = popCancel;
    this.popChoice1 = popChoice1;
    this.popChoice2 = popChoice2;
    this.popChoice3 = popChoice3;
    this.popLine3 = popLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosChoosePicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosChoosePicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching, when requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pos_choose_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosChoosePicLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    LinearLayout popCameraLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // The order of these five lookups sets which id is reported. If pop_choice2 and pop_line3
      // were both missing, the lookups stop at pop_choice2 and the message names it.
      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_choice1;
      TextView popChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (popChoice1 == null) {
        break missingId;
      }

      id = R.id.pop_choice2;
      TextView popChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (popChoice2 == null) {
        break missingId;
      }

      id = R.id.pop_choice3;
      TextView popChoice3 = ViewBindings.findChildViewById(rootView, id);
      if (popChoice3 == null) {
        break missingId;
      }

      // popLine3 is typed as plain View, so any widget carrying this id passes the lookup. The
      // TextView lookups above instead throw a ClassCastException when the id belongs to some
      // other widget type.
      id = R.id.pop_line3;
      View popLine3 = ViewBindings.findChildViewById(rootView, id);
      if (popLine3 == null) {
        break missingId;
      }

      // popCameraLayout is the same object as rootView, since both come from casting the root view
      // that was passed in.
      return new PosChoosePicLayoutBinding((LinearLayout) rootView, popCameraLayout, popCancel,
          popChoice1, popChoice2, popChoice3, popLine3);
    }
    // Reached only through a break, so id holds the last id that was tried, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
