/*
 * Binds the vr_manage_adapter_item layout, a LinearLayout root with one ImageView and eight
 * TextViews, to typed public fields. Both inflate overloads produce the view tree and defer to
 * bind, which looks up the nine children one by one in a fixed order and then passes them to the
 * private constructor in that same order. Any missing child stops the sequence at once and raises
 * a NullPointerException naming it, so a partly filled binding is never created. Callers reach the
 * root through getRoot and the children through the final fields.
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

public final class VrManageAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivShotStatus and tvShotStatus are distinct views found under different IDs, iv_shot_status and
   * tv_shot_status; adding or renaming a view needs a field, a constructor parameter and a lookup
   * kept in step.
   */
  @NonNull
  public final ImageView ivShotStatus;

  @NonNull
  public final TextView tvBlockName;

  @NonNull
  public final TextView tvBuildNumber;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvHouseNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvShotStatus;

  private VrManageAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShotStatus, @NonNull TextView tvBlockName,
      @NonNull TextView tvBuildNumber, @NonNull TextView tvCancel, @NonNull TextView tvContact,
      @NonNull TextView tvEvaluate, @NonNull TextView tvHouseNumber, @NonNull TextView tvOrderTime,
      @NonNull TextView tvShotStatus) {
    this.rootView = rootView;
    this.ivShotStatus = ivShotStatus;
    this.tvBlockName = tvBlockName;
    this.tvBuildNumber = tvBuildNumber;
    this.tvCancel = tvCancel;
    this.tvContact = tvContact;
    this.tvEvaluate = tvEvaluate;
    this.tvHouseNumber = tvHouseNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvShotStatus = tvShotStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VrManageAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VrManageAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself; attaching manually
    // afterwards keeps bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.vr_manage_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VrManageAdapterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id set to the failing ID, skipping the
    // constructor and landing in the error path below.
    missingId: {
      id = R.id.iv_shot_status;
      ImageView ivShotStatus = ViewBindings.findChildViewById(rootView, R.id.iv_shot_status);
      if (ivShotStatus == null) {
        break missingId;
      }

      id = R.id.tv_block_name;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, R.id.tv_block_name);
      if (tvBlockName == null) {
        break missingId;
      }

      id = R.id.tv_build_number;
      TextView tvBuildNumber = ViewBindings.findChildViewById(rootView, R.id.tv_build_number);
      if (tvBuildNumber == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, R.id.tv_contact);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, R.id.tv_evaluate);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_house_number;
      TextView tvHouseNumber = ViewBindings.findChildViewById(rootView, R.id.tv_house_number);
      if (tvHouseNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, R.id.tv_order_time);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_shot_status;
      TextView tvShotStatus = ViewBindings.findChildViewById(rootView, R.id.tv_shot_status);
      if (tvShotStatus == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise ClassCastException.
      return new VrManageAdapterItemBinding((LinearLayout) rootView, ivShotStatus, tvBlockName,
          tvBuildNumber, tvCancel, tvContact, tvEvaluate, tvHouseNumber, tvOrderTime, tvShotStatus);
    }
    // For example, if tv_contact is missing, the four earlier lookups succeed, id holds
    // R.id.tv_contact, and the thrown message ends in id/tv_contact; the later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
