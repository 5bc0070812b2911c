/*
 * Declares the abstract binding for the dialog_im_user_prefs layout. It holds the call and close
 * LinearLayouts, the sendHouseInfo TextView and the bound SendHouseCardModel. Its static inflate
 * and bind methods produce an instance through the data binding runtime for that layout id.
 * Subclasses supply setVm, the only shown writer of mVm.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;
import com.jalrarix.rent.viewmodel.SendHouseCardModel;

public abstract class DialogImUserPrefsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout call;
    @NonNull
    public final LinearLayout close;
    @NonNull
    public final TextView sendHouseInfo;
    @Bindable
    protected SendHouseCardModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * view references are stored as given.
     */
    protected DialogImUserPrefsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout call
        , LinearLayout close
        , TextView sendHouseInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.call = call;
        this.close = close;
        this.sendHouseInfo = sendHouseInfo;
    }
    public abstract void setVm(@Nullable SendHouseCardModel Vm);
    @Nullable
    public SendHouseCardModel getVm() {
        return mVm;
    }
    @NonNull
    public static DialogImUserPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogImUserPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogImUserPrefsBinding>inflateInternal(inflater, R.layout.dialog_im_user_prefs, root, attachToRoot, component);
    }
    @NonNull
    public static DialogImUserPrefsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogImUserPrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogImUserPrefsBinding>inflateInternal(inflater, R.layout.dialog_im_user_prefs, null, false, component);
    }
    /**
     * Wraps a root view already inflated from this layout instead of inflating a new one.
     */
    public static DialogImUserPrefsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogImUserPrefsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogImUserPrefsBinding)bind(component, view, R.layout.dialog_im_user_prefs);
    }
}
