/*
 * Binds the frag_popularizechoice_3 layout, a LinearLayout root holding two inner LinearLayouts
 * and two TextViews named for cancel and commit. Callers inflate through one of the two overloads
 * or hand an inflated root to bind. bind resolves the four children by literal ids in a fixed
 * order and constructs the binding only once all four are non-null. If any is absent, bind throws
 * a NullPointerException naming the first absent id, so no instance ever holds a null field.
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

public final class FragPopularizechoice3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFragPopularizechoice3;

  @NonNull
  public final LinearLayout layoutFragPopularizechoiceWeek;

  @NonNull
  public final TextView tvFragPopularizechoice3Cancel;

  @NonNull
  public final TextView tvFragPopularizechoice3Commit;

  private FragPopularizechoice3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFragPopularizechoice3,
      @NonNull LinearLayout layoutFragPopularizechoiceWeek,
      @NonNull TextView tvFragPopularizechoice3Cancel,
      @NonNull TextView tvFragPopularizechoice3Commit) {
    this.rootView = rootView;
    this.layoutFragPopularizechoice3 = layoutFragPopularizechoice3;
    this.layoutFragPopularizechoiceWeek = layoutFragPopularizechoiceWeek;
    this.tvFragPopularizechoice3Cancel = tvFragPopularizechoice3Cancel;
    this.tvFragPopularizechoice3Commit = tvFragPopularizechoice3Commit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPopularizechoice3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPopularizechoice3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root take layout params from it, yet keeps
    // the return value the root itself.
    View root = inflater.inflate(R.layout.frag_popularizechoice_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPopularizechoice3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if layoutFragPopularizechoiceWeek is missing, id already holds 2131297238
      // when the break happens, and that number is what getResourceName resolves for the message.
      id = 2131297237;
      LinearLayout layoutFragPopularizechoice3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragPopularizechoice3 == null) {
        break missingId;
      }

      id = 2131297238;
      LinearLayout layoutFragPopularizechoiceWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragPopularizechoiceWeek == null) {
        break missingId;
      }

      id = 2131298397;
      TextView tvFragPopularizechoice3Cancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFragPopularizechoice3Cancel == null) {
        break missingId;
      }

      id = 2131298398;
      TextView tvFragPopularizechoice3Commit = ViewBindings.findChildViewById(rootView, id);
      if (tvFragPopularizechoice3Commit == null) {
        break missingId;
      }

      // Arguments follow the constructor order: the two layouts, then cancel, then commit.
      return new FragPopularizechoice3Binding((LinearLayout) rootView,
          layoutFragPopularizechoice3, layoutFragPopularizechoiceWeek, tvFragPopularizechoice3Cancel,
          tvFragPopularizechoice3Commit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
