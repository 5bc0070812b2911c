/*
 * Binds the views of the activity_coupontagchoice layout to typed, final fields. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up six required children by
 * ID in a fixed order and hands them, with the root cast to LinearLayout, to the private
 * constructor. The first ID that is not found stops the lookup and raises a NullPointerException
 * naming that resource, so a returned binding has every field set.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivityCoupontagchoiceBinding implements ViewBinding {
  /**
   * The same view bind received, narrowed to LinearLayout; getRoot returns it as the top of this
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GridLayout layoutCoupontagConpontype;

  @NonNull
  public final GridLayout layoutCoupontagTime;

  @NonNull
  public final GridLayout layoutCoupontagUsetype;

  @NonNull
  public final TextView tvCoupontagCommit;

  @NonNull
  public final TextView tvCoupontagReset;

  private ActivityCoupontagchoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull GridLayout layoutCoupontagConpontype, @NonNull GridLayout layoutCoupontagTime,
      @NonNull GridLayout layoutCoupontagUsetype, @NonNull TextView tvCoupontagCommit,
      @NonNull TextView tvCoupontagReset) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutCoupontagConpontype = layoutCoupontagConpontype;
    this.layoutCoupontagTime = layoutCoupontagTime;
    this.layoutCoupontagUsetype = layoutCoupontagUsetype;
    this.tvCoupontagCommit = tvCoupontagCommit;
    this.tvCoupontagReset = tvCoupontagReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoupontagchoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // the view stays detached; the caller must add getRoot() to its window or a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoupontagchoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root instead of parent; when
    // attaching is asked for, the next lines do it by hand.
    View root = inflater.inflate(R.layout.activity_coupontagchoice, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupontagchoiceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, and id still holds the
    // ID that failed.
    missingId: {
      id = R.id.iv_close;
      // The result is cast to ImageView, so a view of another class under this ID throws
      // ClassCastException instead of counting as missing.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_coupontag_conpontype;
      GridLayout layoutCoupontagConpontype = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupontagConpontype == null) {
        break missingId;
      }

      id = R.id.layout_coupontag_time;
      GridLayout layoutCoupontagTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupontagTime == null) {
        break missingId;
      }

      id = R.id.layout_coupontag_usetype;
      GridLayout layoutCoupontagUsetype = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupontagUsetype == null) {
        break missingId;
      }

      id = R.id.tv_coupontag_commit;
      TextView tvCoupontagCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupontagCommit == null) {
        break missingId;
      }

      id = R.id.tv_coupontag_reset;
      TextView tvCoupontagReset = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupontagReset == null) {
        break missingId;
      }

      // Casting rootView needs the layout's root to be a LinearLayout.
      return new ActivityCoupontagchoiceBinding((LinearLayout) rootView, ivClose,
          layoutCoupontagConpontype, layoutCoupontagTime, layoutCoupontagUsetype, tvCoupontagCommit,
          tvCoupontagReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
