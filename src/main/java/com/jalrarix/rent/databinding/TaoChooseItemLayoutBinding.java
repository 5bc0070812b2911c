/*
 * Binds the tao_choose_item_layout: a LinearLayout root holding a nested LinearLayout and eight
 * TextViews, each kept in a public final field. Both inflate methods inflate the layout and end in
 * bind, and a caller with an inflated view can call bind directly. bind searches the views below
 * the root for each ID in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with its resource name. A binding is created only when all nine children
 * exist, so none of its fields is ever null.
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

import com.jalrarix.rent.R;

public final class TaoChooseItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout inside the item, bound like the TextViews so callers can reach its own
     * children or change its visibility.
     */
    @NonNull
    public final LinearLayout layoutExtraTao;

    @NonNull
    public final TextView orgBean;

    @NonNull
    public final TextView tvAllprice;

    @NonNull
    public final TextView tvBean;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvEffectDay;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvUse;

    /**
     * Private so that instances come only from bind, whose lookups guarantee every argument is
     * non-null.
     */
    private TaoChooseItemLayoutBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout layoutExtraTao, @NonNull TextView orgBean,
                                       @NonNull TextView tvAllprice, @NonNull TextView tvBean, @NonNull TextView tvBuy,
                                       @NonNull TextView tvEffectDay, @NonNull TextView tvName, @NonNull TextView tvNum,
                                       @NonNull TextView tvUse) {
        this.rootView = rootView;
        this.layoutExtraTao = layoutExtraTao;
        this.orgBean = orgBean;
        this.tvAllprice = tvAllprice;
        this.tvBean = tvBean;
        this.tvBuy = tvBuy;
        this.tvEffectDay = tvEffectDay;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvUse = tvUse;
    }

    /**
     * Returns the root given to bind, typed as LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container layout parameters apply and the caller must attach
     * the view.
     */
    @NonNull
    public static TaoChooseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaoChooseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only helps build layout parameters; attachToRoot stays false so the
        // inflater returns the item root for bind. A null parent with attachToParent set to true
        // makes addView throw.
        View root = inflater.inflate(R.layout.tao_choose_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's LinearLayout root; the cast before construction throws
     * ClassCastException for any other type.
     */
    @NonNull
    public static TaoChooseItemLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // id is assigned before each lookup, so after a break it names the missing view. Example:
        // if layout_extra_tao and org_bean are found but tv_allprice is not, id equals
        // R.id.tv_allprice and the six later lookups never run.
        missingId: {
            id = R.id.layout_extra_tao;
            LinearLayout layoutExtraTao = ViewBindings.findChildViewById(rootView, id);
            if (layoutExtraTao == null) {
                break missingId;
            }

            id = R.id.org_bean;
            TextView orgBean = ViewBindings.findChildViewById(rootView, id);
            if (orgBean == null) {
                break missingId;
            }

            id = R.id.tv_allprice;
            TextView tvAllprice = ViewBindings.findChildViewById(rootView, id);
            if (tvAllprice == null) {
                break missingId;
            }

            id = R.id.tv_bean;
            TextView tvBean = ViewBindings.findChildViewById(rootView, id);
            if (tvBean == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_effect_day;
            TextView tvEffectDay = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectDay == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_use;
            TextView tvUse = ViewBindings.findChildViewById(rootView, id);
            if (tvUse == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the return skips the throw below.
            return new TaoChooseItemLayoutBinding((LinearLayout) rootView, layoutExtraTao, orgBean, tvAllprice,
                    tvBean, tvBuy, tvEffectDay, tvName, tvNum, tvUse);
        }
        // getResourceName yields the package:type/name text for the message, and throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
