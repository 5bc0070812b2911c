/*
 * Wraps the adapter_community_flex layout, whose root is a single TextView, in a view binding that
 * holds no bindable data. inflate builds the view and hands it to bind, which checks and casts it.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrarix.rent.R;

public final class AdapterCommunityFlexBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterCommunityFlexBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommunityFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommunityFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent itself when asked. If the
    // parent is null and attachToParent is true, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_community_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommunityFlexBinding bind(@NonNull View rootView) {
    // This explicit check makes a null view fail at once, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    return new AdapterCommunityFlexBinding((TextView) rootView);
  }
}
