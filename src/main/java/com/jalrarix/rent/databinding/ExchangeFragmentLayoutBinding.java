/*
 * Binds the exchange_fragment_layout layout, a LinearLayout root with a close ImageView, an inner
 * LinearLayout and seven TextViews. The inflate overloads feed bind, which looks up the nine
 * children one after another and builds the binding only if each is present. The ids are not all
 * taken from this app's R: the close button's id comes from another package's R class, and the
 * rest are plain integer constants. These numbers must therefore match the ids the resource table
 * holds for the views, or the lookups return null and bind throws.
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

public final class ExchangeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout popChildLayout;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvNowBean;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayBean;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValidDate;

  private ExchangeFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout popChildLayout, @NonNull TextView tvCoupon, @NonNull TextView tvNowBean,
      @NonNull TextView tvPay, @NonNull TextView tvPayBean, @NonNull TextView tvPayMoney,
      @NonNull TextView tvUnit, @NonNull TextView tvValidDate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.popChildLayout = popChildLayout;
    this.tvCoupon = tvCoupon;
    this.tvNowBean = tvNowBean;
    this.tvPay = tvPay;
    this.tvPayBean = tvPayBean;
    this.tvPayMoney = tvPayMoney;
    this.tvUnit = tvUnit;
    this.tvValidDate = tvValidDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-built layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate returns the layout root; the attach happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.exchange_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from another package's R class, so the layout's close view must carry that
      // same id for the lookup to succeed.
      id = com.chinaums.pppay.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // From here on the ids are integer literals. Each is written to id before its lookup, so a
      // failure reports the resource name registered for that exact number.
      id = 2131297708;
      LinearLayout popChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (popChildLayout == null) {
        break missingId;
      }

      id = 2131298335;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = 2131298567;
      TextView tvNowBean = ViewBindings.findChildViewById(rootView, id);
      if (tvNowBean == null) {
        break missingId;
      }

      id = 2131298591;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = 2131298592;
      TextView tvPayBean = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBean == null) {
        break missingId;
      }

      id = 2131298594;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = 2131298786;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = 2131298805;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two TextViews would
      // still compile but bind fields to the wrong views.
      return new ExchangeFragmentLayoutBinding((LinearLayout) rootView, ivClose, popChildLayout,
          tvCoupon, tvNowBean, tvPay, tvPayBean, tvPayMoney, tvUnit, tvValidDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
