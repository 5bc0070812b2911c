/*
 * Binds the sunpan_pos layout: a RelativeLayout root holding two SimpleDraweeView children kept as
 * public final fields. The inflate methods inflate the layout and pass it to bind, which finds
 * big_title and then pic_choose by ID and builds the binding only when both exist.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;

public final class SunpanPosBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView bigTitle;

    @NonNull
    public final SimpleDraweeView picChoose;

    /**
     * Only bind calls this, after both lookups have returned a view.
     */
    private SunpanPosBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView bigTitle,
                             @NonNull SimpleDraweeView picChoose) {
        this.rootView = rootView;
        this.bigTitle = bigTitle;
        this.picChoose = picChoose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is attached nowhere and gets no container layout parameters.
     */
    @NonNull
    public static SunpanPosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SunpanPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, which bind then casts;
        // attaching with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.sunpan_pos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the LinearLayout bindings, the root here must be a RelativeLayout, otherwise the cast
     * below throws ClassCastException.
     */
    @NonNull
    public static SunpanPosBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // If big_title is absent the break happens at once with id equal to R.id.big_title and
        // pic_choose is not searched.
        missingId: {
            id = R.id.big_title;
            SimpleDraweeView bigTitle = ViewBindings.findChildViewById(rootView, id);
            if (bigTitle == null) {
                break missingId;
            }

            id = R.id.pic_choose;
            SimpleDraweeView picChoose = ViewBindings.findChildViewById(rootView, id);
            if (picChoose == null) {
                break missingId;
            }

            return new SunpanPosBinding((RelativeLayout) rootView, bigTitle, picChoose);
        }
        // getResourceName turns the ID into its resource name and throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
