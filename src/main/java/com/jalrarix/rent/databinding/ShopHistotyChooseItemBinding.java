/*
 * Binds the shop_histoty_choose_item layout: a LinearLayout root with three TextViews stored in
 * the fields day1, day30 and day7. Both inflate methods end in bind, which looks the three views
 * up in the order day_1, day_30, day_7 and constructs the binding only when all three exist.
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

public final class ShopHistotyChooseItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView day1;

    @NonNull
    public final TextView day30;

    @NonNull
    public final TextView day7;

    /**
     * Private so that instances come only from bind, where each argument has been checked for
     * null.
     */
    private ShopHistotyChooseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView day1,
                                         @NonNull TextView day30, @NonNull TextView day7) {
        this.rootView = rootView;
        this.day1 = day1;
        this.day30 = day30;
        this.day7 = day7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root and its XML layout
     * parameters are not applied until it does.
     */
    @NonNull
    public static ShopHistotyChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopHistotyChooseItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the item root rather than the parent;
        // when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.shop_histoty_choose_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, since the cast below throws ClassCastException for any
     * other type.
     */
    @NonNull
    public static ShopHistotyChooseItemBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // Only the first absent view is reported: if both day_30 and day_7 are missing, the break
        // happens with id equal to R.id.day_30 and day_7 is never searched.
        missingId: {
            id = R.id.day_1;
            TextView day1 = ViewBindings.findChildViewById(rootView, id);
            if (day1 == null) {
                break missingId;
            }

            id = R.id.day_30;
            TextView day30 = ViewBindings.findChildViewById(rootView, id);
            if (day30 == null) {
                break missingId;
            }

            id = R.id.day_7;
            TextView day7 = ViewBindings.findChildViewById(rootView, id);
            if (day7 == null) {
                break missingId;
            }

            return new ShopHistotyChooseItemBinding((LinearLayout) rootView, day1, day30, day7);
        }
        // getResourceName turns the ID into readable text and throws Resources.NotFoundException
        // if these resources do not know it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
