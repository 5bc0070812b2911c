/*
 * Binds the views of the rush_house_item_layout_2 layout: a LinearLayout root with one
 * SimpleDraweeView and twelve TextViews, each held in a public final field. The two inflate
 * methods inflate the layout and hand the result to bind, while code that already holds an
 * inflated view can call bind directly. bind searches the views below the root for each ID in a
 * fixed order and stops at the first absent one. A binding is built only when all thirteen
 * children exist, and its fields are assigned once in the private constructor.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class RushHouseItemLayout2Binding implements ViewBinding {
    /**
     * Private and typed as LinearLayout; getRoot returns it so callers can attach or reuse the
     * whole item.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView ivPic1;

    @NonNull
    public final TextView tvAfterSaleRemark;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvDist;

    @NonNull
    public final TextView tvGrabTime;

    @NonNull
    public final TextView tvIm;

    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvRoomInfo;

    @NonNull
    public final TextView tvRushhouseAftersale;

    @NonNull
    public final TextView tvShangjia;

    @NonNull
    public final TextView tvShikan;

    @NonNull
    public final TextView tvTimeStr;

    private RushHouseItemLayout2Binding(
            @NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView ivPic1,
            @NonNull TextView tvAfterSaleRemark,
            @NonNull TextView tvBlock,
            @NonNull TextView tvCall,
            @NonNull TextView tvDist,
            @NonNull TextView tvGrabTime,
            @NonNull TextView tvIm,
            @NonNull TextView tvLabel1,
            @NonNull TextView tvRoomInfo,
            @NonNull TextView tvRushhouseAftersale,
            @NonNull TextView tvShangjia,
            @NonNull TextView tvShikan,
            @NonNull TextView tvTimeStr) {
        this.rootView = rootView;
        this.ivPic1 = ivPic1;
        this.tvAfterSaleRemark = tvAfterSaleRemark;
        this.tvBlock = tvBlock;
        this.tvCall = tvCall;
        this.tvDist = tvDist;
        this.tvGrabTime = tvGrabTime;
        this.tvIm = tvIm;
        this.tvLabel1 = tvLabel1;
        this.tvRoomInfo = tvRoomInfo;
        this.tvRushhouseAftersale = tvRushhouseAftersale;
        this.tvShangjia = tvShangjia;
        this.tvShikan = tvShikan;
        this.tvTimeStr = tvTimeStr;
    }

    /**
     * Returns the root given to bind, with the narrower LinearLayout type so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's XML layout parameters are not
     * applied until the view is added to a container.
     */
    @NonNull
    public static RushHouseItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RushHouseItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, lets the inflater build matching layout parameters; attaching is
        // done by hand so that the inflated item, not the parent, is what bind receives. A null
        // parent with attachToParent set to true makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.rush_house_item_layout_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to LinearLayout at the end requires rootView to be the top view of this layout; any
     * other root type throws ClassCastException.
     */
    @NonNull
    public static RushHouseItemLayout2Binding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // Each step stores the ID before looking it up, so a break leaves id set to the view that
        // was not found. Example: if tv_im is absent, the six earlier lookups succeed and the
        // break happens with id equal to R.id.tv_im, so later views are never searched.
        missingId: {
            id = R.id.iv_pic1;
            SimpleDraweeView ivPic1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPic1 == null) {
                break missingId;
            }

            id = R.id.tv_after_sale_remark;
            TextView tvAfterSaleRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvAfterSaleRemark == null) {
                break missingId;
            }

            id = R.id.tv_block;
            TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock == null) {
                break missingId;
            }

            id = R.id.tv_call;
            TextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tv_dist;
            TextView tvDist = ViewBindings.findChildViewById(rootView, id);
            if (tvDist == null) {
                break missingId;
            }

            id = R.id.tv_grab_time;
            TextView tvGrabTime = ViewBindings.findChildViewById(rootView, id);
            if (tvGrabTime == null) {
                break missingId;
            }

            id = R.id.tv_im;
            TextView tvIm = ViewBindings.findChildViewById(rootView, id);
            if (tvIm == null) {
                break missingId;
            }

            id = R.id.tv_label_1;
            TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_room_info;
            TextView tvRoomInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomInfo == null) {
                break missingId;
            }

            id = R.id.tv_rushhouse_aftersale;
            TextView tvRushhouseAftersale = ViewBindings.findChildViewById(rootView, id);
            if (tvRushhouseAftersale == null) {
                break missingId;
            }

            id = R.id.tv_shangjia;
            TextView tvShangjia = ViewBindings.findChildViewById(rootView, id);
            if (tvShangjia == null) {
                break missingId;
            }

            id = R.id.tv_shikan;
            TextView tvShikan = ViewBindings.findChildViewById(rootView, id);
            if (tvShikan == null) {
                break missingId;
            }

            id = R.id.tv_time_str;
            TextView tvTimeStr = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeStr == null) {
                break missingId;
            }

            // Runs only when all thirteen lookups found a view; this return skips the exception
            // below.
            return new RushHouseItemLayout2Binding((LinearLayout) rootView, ivPic1, tvAfterSaleRemark,
                    tvBlock, tvCall, tvDist, tvGrabTime, tvIm, tvLabel1, tvRoomInfo, tvRushhouseAftersale,
                    tvShangjia, tvShikan, tvTimeStr);
        }
        // The ID is converted to its resource name only on this failure path, and getResourceName
        // itself throws Resources.NotFoundException for an ID these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
