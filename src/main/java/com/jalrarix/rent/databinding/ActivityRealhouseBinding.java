/*
 * Declares the abstract data-binding type for the activity_realhouse layout: fourteen views with
 * ids as public final fields, plus the Presenter that handles their events. The static inflate and
 * bind factories hand R.layout.activity_realhouse to ViewDataBinding, which builds the concrete
 * subclass. That subclass implements setPresenter and wires the clicks. The view fields are set
 * once in the constructor, while the presenter can be replaced at any time.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;
import com.jalrarix.rent.binding.Presenter;

/**
 * Abstract, so instances come only from the factories below; each field's type has to match the
 * widget declared for its id in the layout.
 */
public abstract class ActivityRealhouseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivRealhouse1;

    @NonNull
    public final ImageView ivRealhouse2;

    @NonNull
    public final ImageView ivRealhouse3;

    @NonNull
    public final ImageView ivRealhouse4;

    @NonNull
    public final ImageView ivRealhouse5;

    @NonNull
    public final LinearLayout layoutRealhouseHasbuy;

    @NonNull
    public final LinearLayout layoutRealhouseNotbuy;

    @NonNull
    public final TextView tvRealhouseCommit;

    @NonNull
    public final TextView tvRealhouseId;

    @NonNull
    public final TextView tvRealhouseLastmoney;

    @NonNull
    public final TextView tvRealhouseMistake;

    @NonNull
    public final TextView tvRealhouseNotbuyDesp;

    @NonNull
    public final TextView tvRealhouseState;

    @NonNull
    public final TextView tvRealhouseStudyrule;

    /**
     * Stored by the subclass's setPresenter and returned by getPresenter; null until a presenter
     * is set.
     */
    @Bindable
    protected Presenter mPresenter;

    /**
     * Positional: the subclass passes the views from its bindings array in exactly this parameter
     * order, so reordering parameters here silently swaps views.
     */
    protected ActivityRealhouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivRealhouse1, ImageView ivRealhouse2, ImageView ivRealhouse3,
        ImageView ivRealhouse4, ImageView ivRealhouse5, LinearLayout layoutRealhouseHasbuy,
        LinearLayout layoutRealhouseNotbuy, TextView tvRealhouseCommit, TextView tvRealhouseId,
        TextView tvRealhouseLastmoney, TextView tvRealhouseMistake, TextView tvRealhouseNotbuyDesp,
        TextView tvRealhouseState, TextView tvRealhouseStudyrule) {
        // The base setup must come first; the field assignments after it run once, and the fields
        // are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRealhouse1 = ivRealhouse1;
        this.ivRealhouse2 = ivRealhouse2;
        this.ivRealhouse3 = ivRealhouse3;
        this.ivRealhouse4 = ivRealhouse4;
        this.ivRealhouse5 = ivRealhouse5;
        this.layoutRealhouseHasbuy = layoutRealhouseHasbuy;
        this.layoutRealhouseNotbuy = layoutRealhouseNotbuy;
        this.tvRealhouseCommit = tvRealhouseCommit;
        this.tvRealhouseId = tvRealhouseId;
        this.tvRealhouseLastmoney = tvRealhouseLastmoney;
        this.tvRealhouseMistake = tvRealhouseMistake;
        this.tvRealhouseNotbuyDesp = tvRealhouseNotbuyDesp;
        this.tvRealhouseState = tvRealhouseState;
        this.tvRealhouseStudyrule = tvRealhouseStudyrule;
    }

    /**
     * Implemented by the subclass; null is accepted and makes its click handlers do nothing.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the global default binding component. attachToRoot true adds the inflated tree to root;
     * false uses root only for layout parameters.
     */
    public static ActivityRealhouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRealhouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRealhouseBinding>inflateInternal(inflater, R.layout.activity_realhouse, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view
     * itself.
     */
    public static ActivityRealhouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRealhouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRealhouseBinding>inflateInternal(inflater, R.layout.activity_realhouse, null, false, component);
    }

    /**
     * For a view tree already inflated from activity_realhouse; uses the default binding
     * component.
     */
    public static ActivityRealhouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRealhouseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view was inflated from activity_realhouse, since that
        // layout id decides which binding class is built.
        return (ActivityRealhouseBinding)bind(component, view, R.layout.activity_realhouse);
    }
}
