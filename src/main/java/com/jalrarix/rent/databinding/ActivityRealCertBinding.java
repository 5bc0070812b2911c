/*
 * Declares the abstract data-binding type for the activity_real_cert layout, exposing each view
 * with an id as a public final field and holding the RealCertViewModel bound to it. Callers get an
 * instance only through the static inflate or bind factories, which pass the layout id to
 * ViewDataBinding. ViewDataBinding then builds the concrete subclass that implements setVm. The
 * view references are fixed once the constructor runs, while the model in mVm can be swapped at
 * any time through setVm.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarix.rent.R;
import com.jalrarix.rent.pages.realCert.RealCertViewModel;

/**
 * Being abstract, it cannot be created directly; each field type here must match the widget type
 * declared for that id in the layout, or the subclass's casts fail.
 */
public abstract class ActivityRealCertBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView bottomButton;

    @NonNull
    public final TextView checkHouseDetail;

    @NonNull
    public final TextView checkRule;

    @NonNull
    public final ImageView delVideo1;

    @NonNull
    public final ImageView delVideo2;

    @NonNull
    public final TextView disableTime;

    @NonNull
    public final EditText etDesc;

    @NonNull
    public final TextView houseNum;

    @NonNull
    public final TextView indicator;

    @NonNull
    public final ImageView ivUploadVideo1;

    @NonNull
    public final ImageView ivUploadVideo2;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTips;

    @NonNull
    public final LinearLayout llVideoTips;

    @NonNull
    public final ConstraintLayout nav;

    @NonNull
    public final TextView rejectReason;

    @NonNull
    public final RecyclerView rvPics;

    @NonNull
    public final SimpleDraweeView sdvVideo1;

    @NonNull
    public final SimpleDraweeView sdvVideo2;

    @NonNull
    public final TextView status;

    @Bindable
    protected RealCertViewModel mVm;

    /**
     * The view arguments are positional, so a subclass must pass them in exactly this order.
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ActivityRealCertBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, TextView bottomButton, TextView checkHouseDetail, TextView checkRule,
        ImageView delVideo1, ImageView delVideo2, TextView disableTime, EditText etDesc,
        TextView houseNum, TextView indicator, ImageView ivUploadVideo1, ImageView ivUploadVideo2,
        LinearLayout llBottom, LinearLayout llTips, LinearLayout llVideoTips,
        ConstraintLayout nav, TextView rejectReason, RecyclerView rvPics,
        SimpleDraweeView sdvVideo1, SimpleDraweeView sdvVideo2, TextView status) {
        // The base class has to be set up with the component and root first; the view fields are
        // assigned after it, once each, and are never changed again.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bottomButton = bottomButton;
        this.checkHouseDetail = checkHouseDetail;
        this.checkRule = checkRule;
        this.delVideo1 = delVideo1;
        this.delVideo2 = delVideo2;
        this.disableTime = disableTime;
        this.etDesc = etDesc;
        this.houseNum = houseNum;
        this.indicator = indicator;
        this.ivUploadVideo1 = ivUploadVideo1;
        this.ivUploadVideo2 = ivUploadVideo2;
        this.llBottom = llBottom;
        this.llTips = llTips;
        this.llVideoTips = llVideoTips;
        this.nav = nav;
        this.rejectReason = rejectReason;
        this.rvPics = rvPics;
        this.sdvVideo1 = sdvVideo1;
        this.sdvVideo2 = sdvVideo2;
        this.status = status;
    }

    /**
     * Left to the subclass, which decides how a new model, including null, reaches the views.
     */
    public abstract void setVm(@Nullable RealCertViewModel vm);

    /**
     * Returns null before any setVm call, or after setVm(null).
     */
    @Nullable
    public RealCertViewModel getVm() {
        return mVm;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; with it false, root only
     * supplies layout parameters. It delegates to the four-argument form with the global default
     * binding component.
     */
    public static ActivityRealCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRealCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_real_cert and returns the binding built for
        // it, typed here as this class.
        return ViewDataBinding.<ActivityRealCertBinding>inflateInternal(inflater, R.layout.activity_real_cert, root, attachToRoot, component);
    }

    /**
     * Same as inflating with no parent and attachToRoot false, so the caller must add the root
     * view to a hierarchy itself.
     */
    public static ActivityRealCertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRealCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRealCertBinding>inflateInternal(inflater, R.layout.activity_real_cert, null, false, component);
    }

    /**
     * Meant for a view tree that has already been inflated from activity_real_cert, for example by
     * setContentView, and that now needs a binding object.
     */
    public static ActivityRealCertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRealCertBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view really comes from activity_real_cert, because the
        // layout id selects which binding class is built.
        return (ActivityRealCertBinding)bind(component, view, R.layout.activity_real_cert);
    }
}
