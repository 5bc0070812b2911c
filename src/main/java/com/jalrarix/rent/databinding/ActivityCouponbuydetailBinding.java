/*
 * Gives typed access to the coupon purchase detail layout: a description container, a scroll view
 * and three text views for the buy action, price and title. inflate inflates
 * activity_couponbuydetail and passes the root to bind. bind resolves all five ids one after
 * another, and the first id without a matching view stops the lookup and is reported in a
 * NullPointerException. The binding keeps these references for the lifetime of the object and
 * exposes the root through getRoot.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

public final class ActivityCouponbuydetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutCouponbuydetailDesp;

    @NonNull
    public final ScrollView scrollCouponbuydetail;

    @NonNull
    public final TextView tvCouponbuydetailBuy;

    @NonNull
    public final TextView tvCouponbuydetailPrice;

    @NonNull
    public final TextView tvCouponbuydetailTitle;

    private ActivityCouponbuydetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutCouponbuydetailDesp,
            @NonNull ScrollView scrollCouponbuydetail, @NonNull TextView tvCouponbuydetailBuy,
            @NonNull TextView tvCouponbuydetailPrice, @NonNull TextView tvCouponbuydetailTitle) {
        this.rootView = rootView;
        this.layoutCouponbuydetailDesp = layoutCouponbuydetailDesp;
        this.scrollCouponbuydetail = scrollCouponbuydetail;
        this.tvCouponbuydetailBuy = tvCouponbuydetailBuy;
        this.tvCouponbuydetailPrice = tvCouponbuydetailPrice;
        this.tvCouponbuydetailTitle = tvCouponbuydetailTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponbuydetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. Use the three-argument overload when the
        // parent's layout params are needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponbuydetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent to the inflater supplies layout params while attaching stays false.
        // The root is added to the parent only when attachToParent is true, and that case requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_couponbuydetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponbuydetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labelled block with id still set to the missing
        // view's id. Because the lookups run top to bottom, the error names the earliest missing
        // view, for example tv_couponbuydetail_buy if it and the title are both absent.
        missingId: {
            // Unlike the other lookups in these bindings, this method uses the imported R
            // directly; both refer to the same resource ids.
            id = R.id.layout_couponbuydetail_desp;
            LinearLayout layoutCouponbuydetailDesp = ViewBindings.findChildViewById(rootView, id);
            if (layoutCouponbuydetailDesp == null) {
                break missingId;
            }

            id = R.id.scroll_couponbuydetail;
            ScrollView scrollCouponbuydetail = ViewBindings.findChildViewById(rootView, id);
            if (scrollCouponbuydetail == null) {
                break missingId;
            }

            id = R.id.tv_couponbuydetail_buy;
            TextView tvCouponbuydetailBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponbuydetailBuy == null) {
                break missingId;
            }

            id = R.id.tv_couponbuydetail_price;
            TextView tvCouponbuydetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponbuydetailPrice == null) {
                break missingId;
            }

            id = R.id.tv_couponbuydetail_title;
            TextView tvCouponbuydetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponbuydetailTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a different root type throws
            // ClassCastException here.
            return new ActivityCouponbuydetailBinding((LinearLayout) rootView, layoutCouponbuydetailDesp,
                    scrollCouponbuydetail, tvCouponbuydetailBuy, tvCouponbuydetailPrice,
                    tvCouponbuydetailTitle);
        }
        // getResourceName gives the readable name of the id that failed, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
