/*
 * Binds the activity_share_puzzle layout, a LinearLayout root holding a SimpleDraweeView image, a
 * LinearLayout and a text view. Both inflate overloads end in bind. bind finds the three children
 * by id and builds the instance only if all are present; otherwise a NullPointerException names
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

/**
 * Every field is set once in the private constructor, so a binding always refers to a single
 * inflated tree.
 */
public final class ActivitySharePuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAdapterSharepuzzle;

  @NonNull
  public final LinearLayout layoutAdapterSharepuzzle;

  @NonNull
  public final TextView tvSharepuzzleCommit;

  private ActivitySharePuzzleBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivAdapterSharepuzzle,
      @NonNull LinearLayout layoutAdapterSharepuzzle, @NonNull TextView tvSharepuzzleCommit) {
    this.rootView = rootView;
    this.ivAdapterSharepuzzle = ivAdapterSharepuzzle;
    this.layoutAdapterSharepuzzle = layoutAdapterSharepuzzle;
    this.tvSharepuzzleCommit = tvSharepuzzleCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePuzzleBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the error: if the image and the commit text are both missing, the
    // message names iv_adapter_sharepuzzle.
    missingId: {
      id = R.id.iv_adapter_sharepuzzle;
      SimpleDraweeView ivAdapterSharepuzzle = ViewBindings.findChildViewById(rootView, id);
      if (ivAdapterSharepuzzle == null) {
        break missingId;
      }

      id = R.id.layout_adapter_sharepuzzle;
      LinearLayout layoutAdapterSharepuzzle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdapterSharepuzzle == null) {
        break missingId;
      }

      id = R.id.tv_sharepuzzle_commit;
      TextView tvSharepuzzleCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvSharepuzzleCommit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySharePuzzleBinding((LinearLayout) rootView, ivAdapterSharepuzzle,
          layoutAdapterSharepuzzle, tvSharepuzzleCommit);
    }
    // getResourceName reports the failed id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
