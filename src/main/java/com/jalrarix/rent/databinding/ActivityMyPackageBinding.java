/*
 * Binds the activity_my_package layout by looking up nineteen child views: two RelativeLayouts, a
 * LinearLayout, a RadioGroup with three RadioButtons, a RecyclerView and eleven TextViews. inflate
 * builds the tree, and bind finds the views in a fixed order and keeps them, with the LinearLayout
 * root, in final fields. The first view not found ends the search with a NullPointerException
 * naming that id, so any binding that is returned holds every view.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

/**
 * View binding for the activity_my_package layout.
 * To get an instance, call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater,
 * ViewGroup, boolean)}.
 */
public final class ActivityMyPackageBinding implements ViewBinding {
  /**
   * The top view of the tree. getRoot returns it, and bind fills it by casting the view it is
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutLabel2;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * The group and its three buttons are separate fields, and each button is found by its own id,
   * not through the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbLabel1;

  @NonNull
  public final RadioButton rbLabel2;

  @NonNull
  public final RadioButton rbLabel3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvActiveTitle;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvLabelNum1;

  @NonNull
  public final TextView tvLabelNum2;

  @NonNull
  public final TextView tvLabelNum3;

  @NonNull
  public final TextView tvLabelTitle1;

  @NonNull
  public final TextView tvLabelTitle2;

  @NonNull
  public final TextView tvLabelTitle3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * Private and reached only from bind once all nineteen lookups have succeeded, so every field is
   * non-null for the binding's lifetime.
   */
  private ActivityMyPackageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutLabel2, @NonNull LinearLayout noDataLayout,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbLabel1, @NonNull RadioButton rbLabel2,
      @NonNull RadioButton rbLabel3, @NonNull RecyclerView recyclerView, @NonNull TextView tvActive,
      @NonNull TextView tvActiveTitle, @NonNull TextView tvBuy, @NonNull TextView tvLabelNum1,
      @NonNull TextView tvLabelNum2, @NonNull TextView tvLabelNum3, @NonNull TextView tvLabelTitle1,
      @NonNull TextView tvLabelTitle2, @NonNull TextView tvLabelTitle3, @NonNull TextView tvTime,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.layout = layout;
    this.layoutLabel2 = layoutLabel2;
    this.noDataLayout = noDataLayout;
    this.radioGroup = radioGroup;
    this.rbLabel1 = rbLabel1;
    this.rbLabel2 = rbLabel2;
    this.rbLabel3 = rbLabel3;
    this.recyclerView = recyclerView;
    this.tvActive = tvActive;
    this.tvActiveTitle = tvActiveTitle;
    this.tvBuy = tvBuy;
    this.tvLabelNum1 = tvLabelNum1;
    this.tvLabelNum2 = tvLabelNum2;
    this.tvLabelNum3 = tvLabelNum3;
    this.tvLabelTitle1 = tvLabelTitle1;
    this.tvLabelTitle2 = tvLabelTitle2;
    this.tvLabelTitle3 = tvLabelTitle3;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: with no parent, the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent. When
    // attachToParent is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown only once root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyPackageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it holds the id that failed. The block's
    // label shares its name with the local string below, which Java allows because labels and
    // variables are in separate namespaces.
    missingId: {
      // This id comes from the com.lanberen.imagelibrary R class, not this app's. The lookup only
      // succeeds if that value is the id of a view in activity_my_package.
      id = com.lanberen.imagelibrary.R.id.layout;
      // findChildViewById returns null when no view with this id is found under rootView, and the
      // check below turns that into a break.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_label_2;
      RelativeLayout layoutLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel2 == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // radioGroup uses the camel-case id R.id.radioGroup, as recyclerView does below, so the
      // layout must keep those exact ids for bind to succeed.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_label_1;
      RadioButton rbLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLabel1 == null) {
        break missingId;
      }

      id = R.id.rb_label_2;
      RadioButton rbLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (rbLabel2 == null) {
        break missingId;
      }

      id = R.id.rb_label_3;
      RadioButton rbLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (rbLabel3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_active_title;
      TextView tvActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTitle == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If tv_buy and tv_tip were both absent, the break here
      // leaves id set to tv_buy, and the message names only that view.
      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_label_num1;
      TextView tvLabelNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNum1 == null) {
        break missingId;
      }

      id = R.id.tv_label_num2;
      TextView tvLabelNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNum2 == null) {
        break missingId;
      }

      id = R.id.tv_label_num3;
      TextView tvLabelNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNum3 == null) {
        break missingId;
      }

      id = R.id.tv_label_title1;
      TextView tvLabelTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_label_title2;
      TextView tvLabelTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_label_title3;
      TextView tvLabelTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it is reached
      // only after all nineteen views were found.
      return new ActivityMyPackageBinding((LinearLayout) rootView, layout, layoutLabel2,
          noDataLayout, radioGroup, rbLabel1, rbLabel2, rbLabel3, recyclerView, tvActive,
          tvActiveTitle, tvBuy, tvLabelNum1, tvLabelNum2, tvLabelNum3, tvLabelTitle1, tvLabelTitle2,
          tvLabelTitle3, tvTime, tvTip);
    }
    // getResourceName returns the full form, such as com.jalrarix.rent:id/tv_tip. It throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, for example "Missing required view with ID:
    // com.jalrarix.rent:id/tv_tip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
