/*
 * Binds the root LinearLayout of a payment panel to typed fields for its twenty-four named
 * descendants: layouts, text views, two radio buttons, a close image and a spacer view. inflate
 * creates the tree from R.layout.tao_pay_layout and hands the root to bind. bind searches for
 * every id in a fixed order and either builds the binding or throws for the first id it cannot
 * find. Instances come only from bind, so a caller that holds one can use every field without null
 * checks. The binding adds no listeners and sets no values; all state stays in the views
 * themselves.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class TaoPayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alipayLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popCancel1;

  @NonNull
  public final LinearLayout popChildLayout;

  @NonNull
  public final LinearLayout popCustomerLayout;

  @NonNull
  public final LinearLayout popMorechoice;

  @NonNull
  public final TextView popOk1;

  @NonNull
  public final TextView popTitle;

  /**
   * The binding keeps the two RadioButtons as independent references and sets no checked state.
   * Any choice between them is made by the code that uses the binding.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvNowBean;

  @NonNull
  public final TextView tvOrgPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayBean;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvRechargeBean;

  @NonNull
  public final TextView tvRemainBean;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValidDate;

  /**
   * Declared as plain View, so whatever widget class the layout uses under R.id.view_space passes
   * the typed lookup without a cast failure.
   */
  @NonNull
  public final View viewSpace;

  @NonNull
  public final RelativeLayout wechatLayout;

  /**
   * Only stores references and performs no lookups. Being private, it is reached solely from bind,
   * after each argument has been checked for null.
   */
  private TaoPayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alipayLayout, @NonNull LinearLayout couponLayout,
      @NonNull ImageView ivClose, @NonNull TextView popCancel, @NonNull TextView popCancel1,
      @NonNull LinearLayout popChildLayout, @NonNull LinearLayout popCustomerLayout,
      @NonNull LinearLayout popMorechoice, @NonNull TextView popOk1, @NonNull TextView popTitle,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat, @NonNull TextView tvCoupon,
      @NonNull TextView tvNowBean, @NonNull TextView tvOrgPrice, @NonNull TextView tvPay,
      @NonNull TextView tvPayBean, @NonNull TextView tvPayMoney, @NonNull TextView tvRechargeBean,
      @NonNull TextView tvRemainBean, @NonNull TextView tvUnit, @NonNull TextView tvValidDate,
      @NonNull View viewSpace, @NonNull RelativeLayout wechatLayout) {
    this.rootView = rootView;
    this.alipayLayout = alipayLayout;
    this.couponLayout = couponLayout;
    this.ivClose = ivClose;
    this.popCancel = popCancel;
    this.popCancel1 = popCancel1;
    this.popChildLayout = popChildLayout;
    this.popCustomerLayout = popCustomerLayout;
    this.popMorechoice = popMorechoice;
    this.popOk1 = popOk1;
    this.popTitle = popTitle;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.tvCoupon = tvCoupon;
    this.tvNowBean = tvNowBean;
    this.tvOrgPrice = tvOrgPrice;
    this.tvPay = tvPay;
    this.tvPayBean = tvPayBean;
    this.tvPayMoney = tvPayMoney;
    this.tvRechargeBean = tvRechargeBean;
    this.tvRemainBean = tvRemainBean;
    this.tvUnit = tvUnit;
    this.tvValidDate = tvValidDate;
    this.viewSpace = viewSpace;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, on every call.
    return rootView;
  }

  @NonNull
  public static TaoPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must attach getRoot() itself
    // before the panel can appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaoPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root's layout_ attributes become
    // LayoutParams of the parent's type, while the method still returns the inflated root itself.
    View root = inflater.inflate(R.layout.tao_pay_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaoPayLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label lets any failed lookup skip every remaining lookup and the constructor call in one
    // jump. id keeps the last id tried, which is the one the error names.
    missingId: {
      id = R.id.alipay_layout;
      // Each lookup scans rootView's descendants, never rootView itself, and returns null when no
      // descendant carries the id. A view of the wrong class under that id throws
      // ClassCastException at this assignment instead.
      RelativeLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      // pop_cancel and pop_cancel1 are separate ids, each checked on its own, so the layout must
      // contain a view for both.
      id = R.id.pop_cancel1;
      TextView popCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (popCancel1 == null) {
        break missingId;
      }

      id = R.id.pop_child_layout;
      LinearLayout popChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (popChildLayout == null) {
        break missingId;
      }

      id = R.id.pop_customer_layout;
      LinearLayout popCustomerLayout = ViewBindings.findChildViewById(rootView, id);
      if (popCustomerLayout == null) {
        break missingId;
      }

      id = R.id.pop_morechoice;
      LinearLayout popMorechoice = ViewBindings.findChildViewById(rootView, id);
      if (popMorechoice == null) {
        break missingId;
      }

      id = R.id.pop_ok1;
      TextView popOk1 = ViewBindings.findChildViewById(rootView, id);
      if (popOk1 == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      // Lookups run in the order the fields are declared, so when several ids are absent only the
      // earliest in this sequence is reported.
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_now_bean;
      TextView tvNowBean = ViewBindings.findChildViewById(rootView, id);
      if (tvNowBean == null) {
        break missingId;
      }

      id = R.id.tv_org_price;
      TextView tvOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_bean;
      TextView tvPayBean = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBean == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_recharge_bean;
      TextView tvRechargeBean = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBean == null) {
        break missingId;
      }

      id = R.id.tv_remain_bean;
      TextView tvRemainBean = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainBean == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_valid_date;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      id = R.id.view_space;
      // Like every other lookup here, a null result aborts the bind; there are no optional views
      // in this layout.
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      RelativeLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException after all
      // twenty-four descendants were found.
      return new TaoPayLayoutBinding((LinearLayout) rootView, alipayLayout, couponLayout, ivClose,
          popCancel, popCancel1, popChildLayout, popCustomerLayout, popMorechoice, popOk1, popTitle,
          rbAlipay, rbWechat, tvCoupon, tvNowBean, tvOrgPrice, tvPay, tvPayBean, tvPayMoney,
          tvRechargeBean, tvRemainBean, tvUnit, tvValidDate, viewSpace, wechatLayout);
    }
    // For example, if both coupon_layout and tv_pay are missing, the pass stops at coupon_layout.
    // The message then names only that resource, in the form package:id/coupon_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
