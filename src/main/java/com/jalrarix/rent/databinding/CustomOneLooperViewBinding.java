/*
 * Binds custom_one_looper_view, a LinearLayout containing one LoopView, so callers get the wheel
 * view directly. inflate builds the layout and calls bind, which returns the binding when
 * loop_view is found and otherwise throws a NullPointerException naming that id.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.lanberen.commonlibrary.views.wheelview.LoopView;

public final class CustomOneLooperViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView loopView;

  private CustomOneLooperViewBinding(@NonNull LinearLayout rootView, @NonNull LoopView loopView) {
    this.rootView = rootView;
    this.loopView = loopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOneLooperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOneLooperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.custom_one_looper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOneLooperViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loop_view;
      LoopView loopView = (LoopView) ViewBindings.findChildViewById(rootView, id);
      if (loopView == null) {
        break missingId;
      }

      return new CustomOneLooperViewBinding((LinearLayout) rootView, loopView);
    }
    // With a single lookup, id can only be R.id.loop_view at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
