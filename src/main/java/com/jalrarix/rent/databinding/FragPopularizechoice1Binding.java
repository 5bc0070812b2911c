/*
 * Binds the frag_popularizechoice_1 layout, whose ScrollView root holds the app's own FlowLayout
 * and an androidx GridLayout. Inflation funnels into bind, which finds the two children by literal
 * ids, first the flow layout and then the grid. If either is missing, bind throws with the first
 * missing id's resource name. The grid field is the androidx GridLayout class, so the layout must
 * declare that class for the typed lookup to succeed.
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
import com.jalrarix.rent.ui.view.FlowLayout;

public final class FragPopularizechoice1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlowLayout flFragPopularizechoice1;

  @NonNull
  public final GridLayout gridFragPopularizechoice1;

  private FragPopularizechoice1Binding(@NonNull ScrollView rootView,
      @NonNull FlowLayout flFragPopularizechoice1,
      @NonNull GridLayout gridFragPopularizechoice1) {
    this.rootView = rootView;
    this.flFragPopularizechoice1 = flFragPopularizechoice1;
    this.gridFragPopularizechoice1 = gridFragPopularizechoice1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPopularizechoice1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPopularizechoice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is handled by addView.
    View root = inflater.inflate(R.layout.frag_popularizechoice_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPopularizechoice1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the flow layout is missing, the grid lookup is never tried and id stays at this value.
      id = 2131296844;
      FlowLayout flFragPopularizechoice1 = ViewBindings.findChildViewById(rootView, id);
      if (flFragPopularizechoice1 == null) {
        break missingId;
      }

      id = 2131296885;
      GridLayout gridFragPopularizechoice1 = ViewBindings.findChildViewById(rootView, id);
      if (gridFragPopularizechoice1 == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root fails the cast after both lookups succeed.
      return new FragPopularizechoice1Binding((ScrollView) rootView, flFragPopularizechoice1,
          gridFragPopularizechoice1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
