/*
 * Binds the frag_popularizechoice_2 layout: a ScrollView root containing one androidx GridLayout.
 * Both inflate overloads end in bind, which needs that grid to be present under the root and
 * otherwise throws a NullPointerException carrying the grid id's resource name.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class FragPopularizechoice2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GridLayout gridFragPopularizechoice2Priority;

  private FragPopularizechoice2Binding(@NonNull ScrollView rootView,
      @NonNull GridLayout gridFragPopularizechoice2Priority) {
    this.rootView = rootView;
    this.gridFragPopularizechoice2Priority = gridFragPopularizechoice2Priority;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPopularizechoice2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPopularizechoice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_popularizechoice_2, parent, false);
    // Needs a non-null parent; inflate above was told not to attach, so the returned view is this
    // layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPopularizechoice2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A literal id; it must match the grid's id in the resource table or bind throws.
      id = 2131296886;
      GridLayout gridFragPopularizechoice2Priority = ViewBindings.findChildViewById(rootView, id);
      if (gridFragPopularizechoice2Priority == null) {
        break missingId;
      }

      // The ScrollView cast ties this binding to a layout whose root is a ScrollView.
      return new FragPopularizechoice2Binding((ScrollView) rootView,
          gridFragPopularizechoice2Priority);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
