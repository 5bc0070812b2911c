/*
 * Binds the adapter_home_housepopularization layout, whose root is a LinearLayout, to fifteen
 * child views in three sets suffixed 1 to 3, each set having a RelativeLayout, an image, and
 * title, subtitle and click texts. inflate produces the root and passes it to bind. bind finds the
 * children by id grouped by kind rather than by suffix: the three images, then the three
 * RelativeLayouts, then the click, subtitle and title texts. The first id not found stops the
 * lookups and is reported in a NullPointerException; an instance is built only when all fifteen
 * views exist.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class AdapterHomeHousepopularizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing here ties one suffix's views together beyond their matching names, so keeping for
   * example ivHomeGoods2 and tvHomeGoodsTitle2 in step is up to the caller.
   */
  @NonNull
  public final ImageView ivHomeGoods1;

  @NonNull
  public final ImageView ivHomeGoods2;

  @NonNull
  public final ImageView ivHomeGoods3;

  /**
   * Typed RelativeLayout; a view with this id of another type makes bind throw ClassCastException
   * instead of the missing-id error.
   */
  @NonNull
  public final RelativeLayout layoutHomeGoods1;

  @NonNull
  public final RelativeLayout layoutHomeGoods2;

  @NonNull
  public final RelativeLayout layoutHomeGoods3;

  @NonNull
  public final TextView tvHomeGoodsClick1;

  @NonNull
  public final TextView tvHomeGoodsClick2;

  @NonNull
  public final TextView tvHomeGoodsClick3;

  @NonNull
  public final TextView tvHomeGoodsSubtitle1;

  @NonNull
  public final TextView tvHomeGoodsSubtitle2;

  @NonNull
  public final TextView tvHomeGoodsSubtitle3;

  @NonNull
  public final TextView tvHomeGoodsTitle1;

  @NonNull
  public final TextView tvHomeGoodsTitle2;

  @NonNull
  public final TextView tvHomeGoodsTitle3;

  /**
   * Private, with parameters in the same kind-grouped order bind uses; because many share a type,
   * swapping two TextView arguments would still compile and bind the wrong view.
   */
  private AdapterHomeHousepopularizationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeGoods1, @NonNull ImageView ivHomeGoods2,
      @NonNull ImageView ivHomeGoods3, @NonNull RelativeLayout layoutHomeGoods1,
      @NonNull RelativeLayout layoutHomeGoods2, @NonNull RelativeLayout layoutHomeGoods3,
      @NonNull TextView tvHomeGoodsClick1, @NonNull TextView tvHomeGoodsClick2,
      @NonNull TextView tvHomeGoodsClick3, @NonNull TextView tvHomeGoodsSubtitle1,
      @NonNull TextView tvHomeGoodsSubtitle2, @NonNull TextView tvHomeGoodsSubtitle3,
      @NonNull TextView tvHomeGoodsTitle1, @NonNull TextView tvHomeGoodsTitle2,
      @NonNull TextView tvHomeGoodsTitle3) {
    this.rootView = rootView;
    this.ivHomeGoods1 = ivHomeGoods1;
    this.ivHomeGoods2 = ivHomeGoods2;
    this.ivHomeGoods3 = ivHomeGoods3;
    this.layoutHomeGoods1 = layoutHomeGoods1;
    this.layoutHomeGoods2 = layoutHomeGoods2;
    this.layoutHomeGoods3 = layoutHomeGoods3;
    this.tvHomeGoodsClick1 = tvHomeGoodsClick1;
    this.tvHomeGoodsClick2 = tvHomeGoodsClick2;
    this.tvHomeGoodsClick3 = tvHomeGoodsClick3;
    this.tvHomeGoodsSubtitle1 = tvHomeGoodsSubtitle1;
    this.tvHomeGoodsSubtitle2 = tvHomeGoodsSubtitle2;
    this.tvHomeGoodsSubtitle3 = tvHomeGoodsSubtitle3;
    this.tvHomeGoodsTitle1 = tvHomeGoodsTitle1;
    this.tvHomeGoodsTitle2 = tvHomeGoodsTitle2;
    this.tvHomeGoodsTitle3 = tvHomeGoodsTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHousepopularizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHousepopularizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true this call would return the parent, not the layout root that bind
    // casts to LinearLayout, so attaching happens separately.
    View root = inflater.inflate(R.layout.adapter_home_housepopularization, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHousepopularizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Images are checked first, so a layout lacking both iv_home_goods3 and tv_home_goods_title1
      // reports iv_home_goods3.
      id = R.id.iv_home_goods1;
      ImageView ivHomeGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeGoods1 == null) {
        break missingId;
      }

      id = R.id.iv_home_goods2;
      ImageView ivHomeGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeGoods2 == null) {
        break missingId;
      }

      id = R.id.iv_home_goods3;
      ImageView ivHomeGoods3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeGoods3 == null) {
        break missingId;
      }

      // The RelativeLayout lookups come after all three images and before any text view.
      id = R.id.layout_home_goods1;
      RelativeLayout layoutHomeGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeGoods1 == null) {
        break missingId;
      }

      id = R.id.layout_home_goods2;
      RelativeLayout layoutHomeGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeGoods2 == null) {
        break missingId;
      }

      id = R.id.layout_home_goods3;
      RelativeLayout layoutHomeGoods3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeGoods3 == null) {
        break missingId;
      }

      // Click texts are checked before subtitles and titles, matching the constructor's parameter
      // order.
      id = R.id.tv_home_goods_click1;
      TextView tvHomeGoodsClick1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGoodsClick1 == null) {
        break missingId;
      }

      id = R.id.tv_home_goods_click2;
      TextView tvHomeGoodsClick2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGoodsClick2 == null) {
        break missingId;
      }

      id = R.id.tv_home_goods_click3;
      TextView tvHomeGoodsClick3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGoodsClick3 == null) {
        break missingId;
      }

      id = R.id.tv_home_goods_subtitle1;
      TextView tvHomeGoodsSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGoodsSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_home_goods_subtitle2;
      TextView tvHomeGoodsSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGoodsSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_home_goods_subtitle3;
      TextView tvHomeGoodsSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGoodsSubtitle3 == null) {
        break missingId;
      }

      id = R.id.tv_home_goods_title1;
      TextView tvHomeGoodsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGoodsTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_home_goods_title2;
      TextView tvHomeGoodsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGoodsTitle2 == null) {
        break missingId;
      }

      // Last of the fifteen lookups; passing it means every id was found.
      id = R.id.tv_home_goods_title3;
      TextView tvHomeGoodsTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeGoodsTitle3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and each is non-null because
      // it was checked above.
      return new AdapterHomeHousepopularizationBinding((LinearLayout) rootView, ivHomeGoods1,
          ivHomeGoods2, ivHomeGoods3, layoutHomeGoods1, layoutHomeGoods2, layoutHomeGoods3,
          tvHomeGoodsClick1, tvHomeGoodsClick2, tvHomeGoodsClick3, tvHomeGoodsSubtitle1,
          tvHomeGoodsSubtitle2, tvHomeGoodsSubtitle3, tvHomeGoodsTitle1, tvHomeGoodsTitle2,
          tvHomeGoodsTitle3);
    }
    // Runs only after a break; id holds the value set just before the failing lookup and is
    // rendered as package:type/entry, such as com.jalrarix.rent:id/layout_home_goods2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
