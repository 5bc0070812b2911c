/*
 * Turns the house_activate_adapter_item layout into a holder of typed references to its root
 * SwipeMenuLayout and twenty-three children. inflate builds the view tree and passes its root to
 * bind. bind looks up each child by id in a fixed order and throws, naming the id, at the first
 * one absent; only when all are found does it build the holder. The root itself fills two fields,
 * rootView and swipeLayout, so both point at the same SwipeMenuLayout.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Fields are final and set once by the private constructor, reached only through bind, so an
 * instance never holds a null child.
 */
public final class HouseActivateAdapterItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnInvalid;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView disableTime;

  /**
   * Typed as a plain View, so the lookup accepts whatever view type carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout houseTagsLl;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final SimpleDraweeView imgVr;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llDisableTimeReason;

  @NonNull
  public final LinearLayout llRealCert;

  @NonNull
  public final LinearLayout llRealCertContent;

  @NonNull
  public final TextView realCert;

  /**
   * Not looked up by id: bind fills it with the root, so it is the same object as rootView and as
   * the value getRoot() returns.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvHouseActiveItemPrice;

  @NonNull
  public final TextView tvHouseActiveItemWatch;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewClickNum;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final ImageView wenhao;

  /**
   * Arguments are assigned in the order bind passes them. Several parameters share a type, such as
   * the two Buttons and the many TextViews, so reordering them would still compile but would bind
   * fields to the wrong views.
   */
  private HouseActivateAdapterItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnInvalid, @NonNull CheckBox cb, @NonNull LinearLayout contentLayout,
      @NonNull TextView disableTime, @NonNull View divider, @NonNull LinearLayout houseTagsLl,
      @NonNull SimpleDraweeView img, @NonNull RelativeLayout imgLayout,
      @NonNull SimpleDraweeView imgVr, @NonNull RelativeLayout itemLayout,
      @NonNull ImageView ivMore, @NonNull LinearLayout llDisableTimeReason,
      @NonNull LinearLayout llRealCert, @NonNull LinearLayout llRealCertContent,
      @NonNull TextView realCert, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvHouseActiveItemPrice, @NonNull TextView tvHouseActiveItemWatch,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvNewClickNum,
      @NonNull TextView tvWarning, @NonNull ImageView wenhao) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnInvalid = btnInvalid;
    this.cb = cb;
    this.contentLayout = contentLayout;
    this.disableTime = disableTime;
    this.divider = divider;
    this.houseTagsLl = houseTagsLl;
    this.img = img;
    this.imgLayout = imgLayout;
    this.imgVr = imgVr;
    this.itemLayout = itemLayout;
    this.ivMore = ivMore;
    this.llDisableTimeReason = llDisableTimeReason;
    this.llRealCert = llRealCert;
    this.llRealCertContent = llRealCertContent;
    this.realCert = realCert;
    this.swipeLayout = swipeLayout;
    this.tvHouseActiveItemPrice = tvHouseActiveItemPrice;
    this.tvHouseActiveItemWatch = tvHouseActiveItemWatch;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNewClickNum = tvNewClickNum;
    this.tvWarning = tvWarning;
    this.wenhao = wenhao;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseActivateAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseActivateAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which bind
    // needs to cast. A given parent still supplies layout params, and attachToParent true then
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.house_activate_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseActivateAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves id holding the one
    // that was not found; the code after the block reads it for the message.
    missingId: {
      // Lookups run in field-name order and stop at the first failure. For example, if both cb and
      // tv_name are absent, only cb is reported.
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_invalid;
      Button btnInvalid = ViewBindings.findChildViewById(rootView, id);
      if (btnInvalid == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.disable_time;
      TextView disableTime = ViewBindings.findChildViewById(rootView, id);
      if (disableTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.house_tags_ll;
      LinearLayout houseTagsLl = ViewBindings.findChildViewById(rootView, id);
      if (houseTagsLl == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_vr;
      SimpleDraweeView imgVr = ViewBindings.findChildViewById(rootView, id);
      if (imgVr == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_disable_time_reason;
      LinearLayout llDisableTimeReason = ViewBindings.findChildViewById(rootView, id);
      if (llDisableTimeReason == null) {
        break missingId;
      }

      id = R.id.ll_real_cert;
      LinearLayout llRealCert = ViewBindings.findChildViewById(rootView, id);
      if (llRealCert == null) {
        break missingId;
      }

      id = R.id.ll_real_cert_content;
      LinearLayout llRealCertContent = ViewBindings.findChildViewById(rootView, id);
      if (llRealCertContent == null) {
        break missingId;
      }

      id = R.id.real_cert;
      TextView realCert = ViewBindings.findChildViewById(rootView, id);
      if (realCert == null) {
        break missingId;
      }

      // This cast runs midway through the lookups. A root that is not a SwipeMenuLayout throws
      // ClassCastException here only after the sixteen lookups above have succeeded; a missing id
      // earlier in the order is reported instead.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_house_active_item_price;
      TextView tvHouseActiveItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseActiveItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_house_active_item_watch;
      TextView tvHouseActiveItemWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseActiveItemWatch == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_click_num;
      TextView tvNewClickNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewClickNum == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.wenhao;
      ImageView wenhao = ViewBindings.findChildViewById(rootView, id);
      if (wenhao == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so the same root object is passed twice, as
      // rootView and as swipeLayout.
      return new HouseActivateAdapterItemBinding((SwipeMenuLayout) rootView, btnEdit, btnInvalid,
          cb, contentLayout, disableTime, divider, houseTagsLl, img, imgLayout, imgVr, itemLayout,
          ivMore, llDisableTimeReason, llRealCert, llRealCertContent, realCert, swipeLayout,
          tvHouseActiveItemPrice, tvHouseActiveItemWatch, tvInfo, tvName, tvNewClickNum, tvWarning,
          wenhao);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // exception thrown is the unchecked NullPointerException, so callers are not forced to catch
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
