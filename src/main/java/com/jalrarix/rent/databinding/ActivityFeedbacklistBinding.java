/*
 * Declares the bindable adapter property for the activity_feedbacklist layout and the static ways
 * to obtain a binding for it. The inflate and bind overloads without a component use the default
 * DataBindingComponent and forward to the deprecated overloads that take one explicitly. Those
 * pass the layout id to the ViewDataBinding helpers and cast the result to this type. The concrete
 * subclass implements setAdapter and applies the stored adapter when it binds.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;

public abstract class ActivityFeedbacklistBinding extends ViewDataBinding {

    /**
     * The subclass's setAdapter stores into this field and notifies its property id, and
     * getAdapter reads the field back.
     */
    @Bindable
    protected RecyclerView.Adapter mAdapter;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ActivityFeedbacklistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ActivityFeedbacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding registered for R.layout.activity_feedbacklist, and the
        // cast assumes that binding is a subclass of this type.
        return (ActivityFeedbacklistBinding)inflateInternal(inflater, R.layout.activity_feedbacklist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbacklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityFeedbacklistBinding)inflateInternal(inflater, R.layout.activity_feedbacklist, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbacklistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbacklistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses the already inflated view; the layout id is passed so the matching binding class
        // is chosen.
        return (ActivityFeedbacklistBinding)bind(bindingComponent, view, R.layout.activity_feedbacklist);
    }
}
