/*
 * Gives typed access to the fragment_getnewcoupon layout: two Buttons, an EditText and a plain
 * View under a RelativeLayout root. inflate inflates the layout and passes the root to bind. bind
 * looks up the four children by id in a fixed order, builds the holder only if every one is found,
 * and otherwise throws with the resource name of the first missing id.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class FragmentGetnewcouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetnewcouponNegative;

  @NonNull
  public final Button btnGetnewcouponPositive;

  @NonNull
  public final EditText edGetnewcoupon;

  @NonNull
  public final View viewGetnewcouponLayout;

  private FragmentGetnewcouponBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGetnewcouponNegative, @NonNull Button btnGetnewcouponPositive,
      @NonNull EditText edGetnewcoupon, @NonNull View viewGetnewcouponLayout) {
    this.rootView = rootView;
    this.btnGetnewcouponNegative = btnGetnewcouponNegative;
    this.btnGetnewcouponPositive = btnGetnewcouponPositive;
    this.edGetnewcoupon = edGetnewcoupon;
    this.viewGetnewcouponLayout = viewGetnewcouponLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetnewcouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetnewcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps attachment under this
    // method's control. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_getnewcoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetnewcouponBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block names the view that was
    // not found. The order of lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.btn_getnewcoupon_negative;
      Button btnGetnewcouponNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnGetnewcouponNegative == null) {
        break missingId;
      }

      id = R.id.btn_getnewcoupon_positive;
      Button btnGetnewcouponPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnGetnewcouponPositive == null) {
        break missingId;
      }

      id = R.id.ed_getnewcoupon;
      EditText edGetnewcoupon = ViewBindings.findChildViewById(rootView, id);
      if (edGetnewcoupon == null) {
        break missingId;
      }

      id = R.id.view_getnewcoupon_layout;
      // This view is held as a plain View, so any view type with this id satisfies the lookup.
      View viewGetnewcouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewGetnewcouponLayout == null) {
        break missingId;
      }

      // All four views were found. The cast requires the layout root to be a RelativeLayout, or it
      // throws ClassCastException.
      return new FragmentGetnewcouponBinding((RelativeLayout) rootView, btnGetnewcouponNegative,
          btnGetnewcouponPositive, edGetnewcoupon, viewGetnewcouponLayout);
    }
    // The numeric id is converted to its resource name so the exception message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
