/*
 * Gives typed access to the coupon list layout: the empty-state layout, the RecyclerView, the
 * SwipyRefreshLayout and a navigation divider view. inflate inflates activity_coupon_list and
 * passes the root to bind. bind checks all four ids in order and either returns a binding holding
 * them or throws NullPointerException naming the first missing one.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class ActivityCouponListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutEmptyCouponlistNodata;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipyRefreshLayout swipyCouponlist;

    @NonNull
    public final View viewNavLine;

    private ActivityCouponListBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutEmptyCouponlistNodata, @NonNull RecyclerView recyclerView,
            @NonNull SwipyRefreshLayout swipyCouponlist, @NonNull View viewNavLine) {
        this.rootView = rootView;
        this.layoutEmptyCouponlistNodata = layoutEmptyCouponlistNodata;
        this.recyclerView = recyclerView;
        this.swipyCouponlist = swipyCouponlist;
        this.viewNavLine = viewNavLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload attaches to nothing and supplies no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can generate layout params. Attaching
        // happens separately below, and attachToParent true with a null parent would fail at
        // addView.
        View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponListBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in field order, and a break leaves id set to the one that failed. If
        // several views are missing, only the first in this order is reported.
        missingId: {
            id = com.jalrarix.rent.R.id.layout_empty_couponlist_nodata;
            RelativeLayout layoutEmptyCouponlistNodata = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyCouponlistNodata == null) {
                break missingId;
            }

            id = com.jalrarix.rent.R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.jalrarix.rent.R.id.swipy_couponlist;
            // The refresh layout is looked up by its own id, separately from the RecyclerView, so
            // the layout must give both views ids.
            SwipyRefreshLayout swipyCouponlist = ViewBindings.findChildViewById(rootView, id);
            if (swipyCouponlist == null) {
                break missingId;
            }

            id = com.jalrarix.rent.R.id.view_nav_line;
            View viewNavLine = ViewBindings.findChildViewById(rootView, id);
            if (viewNavLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityCouponListBinding((LinearLayout) rootView, layoutEmptyCouponlistNodata,
                    recyclerView, swipyCouponlist, viewNavLine);
        }
        // The exception carries the resource name of the missing id rather than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
