/*
 * Binds the open model chooser layout: a LinearLayout root with twenty-two required children.
 * These are five ImageViews, five RelativeLayouts and twelve TextViews, whose ids pair open and
 * renewal entries for rent and sale and add cancel, ensure and a close image. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds each child by id in field
 * order and builds the instance only when all of them exist. The first id not found ends the
 * search and is reported by its resource name in a NullPointerException, so a partial binding is
 * never returned.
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

public final class ChooseOpenModelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpenRent;

  @NonNull
  public final ImageView ivOpenSale;

  @NonNull
  public final ImageView ivRenewalRent;

  @NonNull
  public final ImageView ivRenewalSale;

  @NonNull
  public final RelativeLayout layoutOpenRent;

  @NonNull
  public final RelativeLayout layoutOpenRentdesp;

  @NonNull
  public final RelativeLayout layoutOpenSale;

  /**
   * This is an ImageView despite its layout prefix, and bind looks it up with that type, so code
   * using it must not treat it as a container.
   */
  @NonNull
  public final ImageView layoutOpenmodelClose;

  @NonNull
  public final RelativeLayout layoutRenewalRent;

  @NonNull
  public final RelativeLayout layoutRenewalSale;

  /**
   * The id tv_cancel, like tv_ensure, is also used by ChooseMainBlockLayoutBinding. Each bind
   * searches only its own root, so the shared ids do not clash.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoiceOpenModelRentflag;

  @NonNull
  public final TextView tvDurationPlusRent;

  @NonNull
  public final TextView tvDurationPlusSale;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvOpenDurationRent;

  @NonNull
  public final TextView tvOpenDurationSale;

  @NonNull
  public final TextView tvOpenRent;

  @NonNull
  public final TextView tvOpenRentdesp;

  @NonNull
  public final TextView tvOpenSale;

  @NonNull
  public final TextView tvRenewalRent;

  @NonNull
  public final TextView tvRenewalSale;

  /**
   * This constructor takes all twenty-two children in the same order in which bind finds them.
   * Many parameters share a type, so a swapped argument compiles without error. Adding a view
   * therefore means adding a field, a parameter, a lookup and an argument, each in matching
   * position.
   */
  private ChooseOpenModelLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpenRent,
      @NonNull ImageView ivOpenSale, @NonNull ImageView ivRenewalRent,
      @NonNull ImageView ivRenewalSale, @NonNull RelativeLayout layoutOpenRent,
      @NonNull RelativeLayout layoutOpenRentdesp, @NonNull RelativeLayout layoutOpenSale,
      @NonNull ImageView layoutOpenmodelClose, @NonNull RelativeLayout layoutRenewalRent,
      @NonNull RelativeLayout layoutRenewalSale, @NonNull TextView tvCancel,
      @NonNull TextView tvChoiceOpenModelRentflag, @NonNull TextView tvDurationPlusRent,
      @NonNull TextView tvDurationPlusSale, @NonNull TextView tvEnsure,
      @NonNull TextView tvOpenDurationRent, @NonNull TextView tvOpenDurationSale,
      @NonNull TextView tvOpenRent, @NonNull TextView tvOpenRentdesp, @NonNull TextView tvOpenSale,
      @NonNull TextView tvRenewalRent, @NonNull TextView tvRenewalSale) {
    this.rootView = rootView;
    this.ivOpenRent = ivOpenRent;
    this.ivOpenSale = ivOpenSale;
    this.ivRenewalRent = ivRenewalRent;
    this.ivRenewalSale = ivRenewalSale;
    this.layoutOpenRent = layoutOpenRent;
    this.layoutOpenRentdesp = layoutOpenRentdesp;
    this.layoutOpenSale = layoutOpenSale;
    this.layoutOpenmodelClose = layoutOpenmodelClose;
    this.layoutRenewalRent = layoutRenewalRent;
    this.layoutRenewalSale = layoutRenewalSale;
    this.tvCancel = tvCancel;
    this.tvChoiceOpenModelRentflag = tvChoiceOpenModelRentflag;
    this.tvDurationPlusRent = tvDurationPlusRent;
    this.tvDurationPlusSale = tvDurationPlusSale;
    this.tvEnsure = tvEnsure;
    this.tvOpenDurationRent = tvOpenDurationRent;
    this.tvOpenDurationSale = tvOpenDurationSale;
    this.tvOpenRent = tvOpenRent;
    this.tvOpenRentdesp = tvOpenRentdesp;
    this.tvOpenSale = tvOpenSale;
    this.tvRenewalRent = tvRenewalRent;
    this.tvRenewalSale = tvRenewalSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseOpenModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no parent from which to build the root's layout
    // params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseOpenModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's own root. With true, the inflater would
    // return the parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.choose_open_model_layout, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseOpenModelLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and id always holds the id of the view being checked. For
    // example, if tv_ensure is missing, the fifteen lookups before it succeed, the block breaks
    // with id set to tv_ensure, and the remaining seven are skipped.
    missingId: {
      id = R.id.iv_open_rent;
      // findChildViewById searches the descendants of rootView and not rootView itself, so each id
      // must sit below the root.
      ImageView ivOpenRent = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenRent == null) {
        break missingId;
      }

      id = R.id.iv_open_sale;
      ImageView ivOpenSale = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenSale == null) {
        break missingId;
      }

      id = R.id.iv_renewal_rent;
      ImageView ivRenewalRent = ViewBindings.findChildViewById(rootView, id);
      if (ivRenewalRent == null) {
        break missingId;
      }

      id = R.id.iv_renewal_sale;
      ImageView ivRenewalSale = ViewBindings.findChildViewById(rootView, id);
      if (ivRenewalSale == null) {
        break missingId;
      }

      id = R.id.layout_open_rent;
      RelativeLayout layoutOpenRent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenRent == null) {
        break missingId;
      }

      id = R.id.layout_open_rentdesp;
      RelativeLayout layoutOpenRentdesp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenRentdesp == null) {
        break missingId;
      }

      id = R.id.layout_open_sale;
      RelativeLayout layoutOpenSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenSale == null) {
        break missingId;
      }

      id = R.id.layout_openmodel_close;
      // This lookup requests an ImageView. If the view with this id is some other class, the
      // assignment's cast throws a ClassCastException instead of reporting a missing id.
      ImageView layoutOpenmodelClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenmodelClose == null) {
        break missingId;
      }

      id = R.id.layout_renewal_rent;
      RelativeLayout layoutRenewalRent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewalRent == null) {
        break missingId;
      }

      id = R.id.layout_renewal_sale;
      RelativeLayout layoutRenewalSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewalSale == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choice_open_model_rentflag;
      TextView tvChoiceOpenModelRentflag = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceOpenModelRentflag == null) {
        break missingId;
      }

      id = R.id.tv_duration_plus_rent;
      TextView tvDurationPlusRent = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationPlusRent == null) {
        break missingId;
      }

      id = R.id.tv_duration_plus_sale;
      TextView tvDurationPlusSale = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationPlusSale == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_open_duration_rent;
      TextView tvOpenDurationRent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDurationRent == null) {
        break missingId;
      }

      id = R.id.tv_open_duration_sale;
      TextView tvOpenDurationSale = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDurationSale == null) {
        break missingId;
      }

      id = R.id.tv_open_rent;
      TextView tvOpenRent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRent == null) {
        break missingId;
      }

      id = R.id.tv_open_rentdesp;
      TextView tvOpenRentdesp = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRentdesp == null) {
        break missingId;
      }

      id = R.id.tv_open_sale;
      TextView tvOpenSale = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSale == null) {
        break missingId;
      }

      id = R.id.tv_renewal_rent;
      TextView tvRenewalRent = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalRent == null) {
        break missingId;
      }

      id = R.id.tv_renewal_sale;
      TextView tvRenewalSale = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalSale == null) {
        break missingId;
      }

      // This call is reached only when all twenty-two lookups succeed. Its argument order must
      // match the constructor's parameter order one for one. The root cast can still throw a
      // ClassCastException if the root is not a LinearLayout.
      return new ChooseOpenModelLayoutBinding((LinearLayout) rootView, ivOpenRent, ivOpenSale,
          ivRenewalRent, ivRenewalSale, layoutOpenRent, layoutOpenRentdesp, layoutOpenSale,
          layoutOpenmodelClose, layoutRenewalRent, layoutRenewalSale, tvCancel,
          tvChoiceOpenModelRentflag, tvDurationPlusRent, tvDurationPlusSale, tvEnsure,
          tvOpenDurationRent, tvOpenDurationSale, tvOpenRent, tvOpenRentdesp, tvOpenSale,
          tvRenewalRent, tvRenewalSale);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing tv_renewal_sale is reported by that entry name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
