/*
 * Holds direct references to the views of the view_pay_onlymoney layout, so callers can reach them
 * without their own lookups. An inflate method inflates the layout and passes its root to bind, or
 * a caller can call bind on a tree that is already inflated. bind finds each required view by id
 * in a fixed order. It either builds the binding with all seventeen child views or throws on the
 * first one it cannot find. The instance holds nothing beyond these final references.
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

public final class ViewPayOnlymoneyBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so if the layout's root is any other
   * type, bind fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alipayLayout;

  /**
   * Unlike every other field, this view is found with an id from another package's R class rather
   * than com.jalrarix.rent.R, so the layout must carry that id for the lookup to succeed.
   */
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

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final TextView tvOrgPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final RelativeLayout wechatLayout;

  private ViewPayOnlymoneyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alipayLayout, @NonNull ImageView ivClose,
      @NonNull TextView popCancel, @NonNull TextView popCancel1,
      @NonNull LinearLayout popChildLayout, @NonNull LinearLayout popCustomerLayout,
      @NonNull LinearLayout popMorechoice, @NonNull TextView popOk1, @NonNull TextView popTitle,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat, @NonNull TextView tvOrgPrice,
      @NonNull TextView tvPay, @NonNull TextView tvPayMoney, @NonNull TextView tvUnit,
      @NonNull View viewSpace, @NonNull RelativeLayout wechatLayout) {
    this.rootView = rootView;
    this.alipayLayout = alipayLayout;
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
    this.tvOrgPrice = tvOrgPrice;
    this.tvPay = tvPay;
    this.tvPayMoney = tvPayMoney;
    this.tvUnit = tvUnit;
    this.viewSpace = viewSpace;
    this.wechatLayout = wechatLayout;
  }

  /**
   * Returns the view that bind received, which is the inflated layout itself, never the parent it
   * may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the layout's root are not turned into LayoutParams and
   * nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewPayOnlymoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * the addView call throw a NullPointerException.
   */
  @NonNull
  public static ViewPayOnlymoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while parent still lets the inflater build matching LayoutParams; attaching is done by hand
    // below so that bind gets the layout root.
    View root = inflater.inflate(R.layout.view_pay_onlymoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if every view up to pop_cancel is found but pop_cancel1 is not, id still holds
   * R.id.pop_cancel1 when the block is left, the views already found are dropped, and the
   * exception names pop_cancel1; later ids are never checked.
   */
  @NonNull
  public static ViewPayOnlymoneyBinding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.alipay_layout;
      RelativeLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayLayout == null) {
        break missingId;
      }

      // The only lookup here that uses an id from a different R class than the app's own.
      id = com.chinaums.pppay.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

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
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.tv_orgPrice;
      TextView tvOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      RelativeLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ViewPayOnlymoneyBinding((LinearLayout) rootView, alipayLayout, ivClose, popCancel,
          popCancel1, popChildLayout, popCustomerLayout, popMorechoice, popOk1, popTitle, rbAlipay,
          rbWechat, tvOrgPrice, tvPay, tvPayMoney, tvUnit, viewSpace, wechatLayout);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends the whole bind; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
