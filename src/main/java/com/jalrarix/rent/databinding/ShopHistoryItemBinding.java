/*
 * Binds the shop_history_item layout: a LinearLayout root holding four TextViews, each stored in a
 * public final field. The inflate methods produce the view and pass it to bind, which finds every
 * child by ID in a fixed order. Only when all four are present does bind build the binding;
 * otherwise it throws a NullPointerException naming the first absent ID.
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

public final class ShopHistoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cptIcon;

    @NonNull
    public final TextView historyNum;

    @NonNull
    public final TextView historyTitle;

    @NonNull
    public final TextView realIcon;

    /**
     * Only bind calls this, after its lookups have returned four non-null views.
     */
    private ShopHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cptIcon,
                                   @NonNull TextView historyNum, @NonNull TextView historyTitle,
                                   @NonNull TextView realIcon) {
        this.rootView = rootView;
        this.cptIcon = cptIcon;
        this.historyNum = historyNum;
        this.historyTitle = historyTitle;
        this.realIcon = realIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root keeps no layout parameters from a container until the caller
     * adds it somewhere.
     */
    @NonNull
    public static ShopHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing attachToRoot as false keeps the returned view the item root that bind expects;
        // with attachToParent true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.shop_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The final cast to LinearLayout requires rootView to be this layout's root and throws
     * ClassCastException for any other type.
     */
    @NonNull
    public static ShopHistoryItemBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // Each ID is stored before its lookup, so a break leaves id on the missing view. Example:
        // cpt_icon and history_num found, history_title absent, so the break happens with id equal
        // to R.id.history_title and real_icon is skipped.
        missingId: {
            id = R.id.cpt_icon;
            TextView cptIcon = ViewBindings.findChildViewById(rootView, id);
            if (cptIcon == null) {
                break missingId;
            }

            id = R.id.history_num;
            TextView historyNum = ViewBindings.findChildViewById(rootView, id);
            if (historyNum == null) {
                break missingId;
            }

            id = R.id.history_title;
            TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }

            id = R.id.real_icon;
            TextView realIcon = ViewBindings.findChildViewById(rootView, id);
            if (realIcon == null) {
                break missingId;
            }

            return new ShopHistoryItemBinding((LinearLayout) rootView, cptIcon, historyNum, historyTitle,
                    realIcon);
        }
        // getResourceName gives the ID's package:type/name text and throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
