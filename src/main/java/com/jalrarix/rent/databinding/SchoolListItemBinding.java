/*
 * Binds the school_list_item layout: a LinearLayout root with one SimpleDraweeView and three
 * TextViews, each exposed as a public final field. Both inflate methods end in bind, which finds
 * the four children by ID in order and throws a NullPointerException naming the first one it
 * cannot find. A binding therefore exists only when all four views are present.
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

public final class SchoolListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView ivSchool;

    @NonNull
    public final TextView numSchool;

    @NonNull
    public final TextView titleSchool;

    @NonNull
    public final TextView typeSchool;

    /**
     * Reached only through bind, so every argument has already been checked for null.
     */
    private SchoolListItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivSchool,
                                  @NonNull TextView numSchool, @NonNull TextView titleSchool,
                                  @NonNull TextView typeSchool) {
        this.rootView = rootView;
        this.ivSchool = ivSchool;
        this.numSchool = numSchool;
        this.titleSchool = titleSchool;
        this.typeSchool = typeSchool;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root gets no layout parameters from a container and is attached
     * nowhere.
     */
    @NonNull
    public static SchoolListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item root rather than the parent;
        // attaching is done separately, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.school_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's LinearLayout root, because the cast below throws
     * ClassCastException for any other view type.
     */
    @NonNull
    public static SchoolListItemBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its resource name.
        int id;
        // id keeps the last ID tried, so if num_school is absent the break runs with id equal to
        // R.id.num_school and title_school and type_school are never looked up.
        missingId: {
            id = R.id.iv_school;
            SimpleDraweeView ivSchool = ViewBindings.findChildViewById(rootView, id);
            if (ivSchool == null) {
                break missingId;
            }

            id = R.id.num_school;
            TextView numSchool = ViewBindings.findChildViewById(rootView, id);
            if (numSchool == null) {
                break missingId;
            }

            id = R.id.title_school;
            TextView titleSchool = ViewBindings.findChildViewById(rootView, id);
            if (titleSchool == null) {
                break missingId;
            }

            id = R.id.type_school;
            TextView typeSchool = ViewBindings.findChildViewById(rootView, id);
            if (typeSchool == null) {
                break missingId;
            }

            return new SchoolListItemBinding((LinearLayout) rootView, ivSchool, numSchool, titleSchool,
                    typeSchool);
        }
        // getResourceName builds the readable name for the message and throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
