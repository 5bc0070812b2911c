/*
 * Binds the views of the rush_house_item_layout_1 layout: a LinearLayout root holding one
 * SimpleDraweeView, one RelativeLayout and nine TextViews, each kept in a public final field. Both
 * inflate methods end in bind, and a caller that already has an inflated view can call bind
 * directly. bind looks the children up by resource ID in a fixed order and builds the binding only
 * after every one is found, so no field of a finished binding is null. The fields are set once in
 * the private constructor and never change.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class RushHouseItemLayout1Binding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which is how the ViewBinding contract exposes
     * the top of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView ivPic;

    @NonNull
    public final RelativeLayout rlAvgBean;

    @NonNull
    public final TextView tvAvgBean;

    @NonNull
    public final TextView tvAvgTitle;

    @NonNull
    public final TextView tvBidStatus;

    @NonNull
    public final TextView tvBlockName;

    @NonNull
    public final TextView tvDistrict;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvRush;

    @NonNull
    public final TextView tvTime;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private RushHouseItemLayout1Binding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivPic,
                                        @NonNull RelativeLayout rlAvgBean, @NonNull TextView tvAvgBean, @NonNull TextView tvAvgTitle,
                                        @NonNull TextView tvBidStatus, @NonNull TextView tvBlockName, @NonNull TextView tvDistrict,
                                        @NonNull TextView tvInfo, @NonNull TextView tvLabel, @NonNull TextView tvRush,
                                        @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.rlAvgBean = rlAvgBean;
        this.tvAvgBean = tvAvgBean;
        this.tvAvgTitle = tvAvgTitle;
        this.tvBidStatus = tvBidStatus;
        this.tvBlockName = tvBlockName;
        this.tvDistrict = tvDistrict;
        this.tvInfo = tvInfo;
        this.tvLabel = tvLabel;
        this.tvRush = tvRush;
        this.tvTime = tvTime;
    }

    /**
     * Returns the same view that was passed to bind, typed as LinearLayout instead of plain View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout parameters for the root from its XML, and
     * the view is attached nowhere; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static RushHouseItemLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RushHouseItemLayout1Binding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout parameters can be built for the root; attachToRoot
        // stays false because inflating with true would return the parent rather than the item
        // root that bind needs. When attachToParent is true, parent must not be null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.rush_house_item_layout_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout at the top of this layout, since the constructor call
     * below casts it and throws ClassCastException otherwise.
     */
    @NonNull
    public static RushHouseItemLayout1Binding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // id always holds the last ID tried, so a break lands on the code after the block with the
        // missing view's ID. Example: if iv_pic and rl_avg_bean are found but tv_avg_bean is not,
        // id equals R.id.tv_avg_bean when the throw runs.
        missingId: {
            id = R.id.iv_pic;
            SimpleDraweeView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.rl_avg_bean;
            RelativeLayout rlAvgBean = ViewBindings.findChildViewById(rootView, id);
            if (rlAvgBean == null) {
                break missingId;
            }

            id = R.id.tv_avg_bean;
            TextView tvAvgBean = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgBean == null) {
                break missingId;
            }

            id = R.id.tv_avg_title;
            TextView tvAvgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgTitle == null) {
                break missingId;
            }

            id = R.id.tv_bid_status;
            TextView tvBidStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBidStatus == null) {
                break missingId;
            }

            id = R.id.tv_block_name;
            TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockName == null) {
                break missingId;
            }

            id = R.id.tv_district;
            TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
            if (tvDistrict == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_rush;
            TextView tvRush = ViewBindings.findChildViewById(rootView, id);
            if (tvRush == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; returning here skips the throw
            // below.
            return new RushHouseItemLayout1Binding((LinearLayout) rootView, ivPic, rlAvgBean, tvAvgBean,
                    tvAvgTitle, tvBidStatus, tvBlockName, tvDistrict, tvInfo, tvLabel, tvRush, tvTime);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message,
        // and throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
