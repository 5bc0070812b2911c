/*
 * Inflates and binds price_range_layout, exposing a close icon, the app's PriceSeekBar, and three
 * text views (tvEnsure, tvPrice and tvUnit) under a LinearLayout root. The inflate overloads
 * inflate the layout, optionally add it to a parent, and pass it to bind. bind resolves the five
 * children in a fixed order and either returns a full binding or throws naming the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.jalrarix.rent.ui.view.PriceSeekBar;

public final class PriceRangeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PriceSeekBar rangePrice;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  private PriceRangeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull PriceSeekBar rangePrice, @NonNull TextView tvEnsure, @NonNull TextView tvPrice,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rangePrice = rangePrice;
    this.tvEnsure = tvEnsure;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceRangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceRangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind requires. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.price_range_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceRangeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id is read from a library's R class rather than the app's own. The lookup succeeds
      // only when the close icon in the layout carries that same id value.
      id = com.chinaums.pppay.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.range_price;
      // The view must be the app's PriceSeekBar type. A view with this id of another type makes
      // the lookup throw a ClassCastException.
      PriceSeekBar rangePrice = ViewBindings.findChildViewById(rootView, id);
      if (rangePrice == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Every other field comes from a lookup that has already
      // succeeded.
      return new PriceRangeLayoutBinding((LinearLayout) rootView, ivClose, rangePrice, tvEnsure,
          tvPrice, tvUnit);
    }
    // id holds whichever of the five ids failed first. That includes the library-defined close id,
    // whose name resolves the same way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
