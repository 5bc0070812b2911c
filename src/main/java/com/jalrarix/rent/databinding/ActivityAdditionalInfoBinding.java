/*
 * Exposes the seven views of the layout as final fields fixed at construction, so code reaches
 * them without looking them up again. The class extends ViewDataBinding and stays abstract.
 * ActivityAdditionalInfoBindingImpl finds the views and passes them in through the constructor.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

/**
 * Holds the views of activity_additional_info, which declares no variables.
 */
public abstract class ActivityAdditionalInfoBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContractNumber;
    @NonNull
    public final EditText etIdName;
    @NonNull
    public final EditText etIdNumber;
    @NonNull
    public final EditText etLandRightNumber;
    /**
     * This is the androidx GridLayout rather than android.widget.GridLayout, so any cast must use
     * the androidx class.
     */
    @NonNull
    public final GridLayout glCredit;
    @NonNull
    public final ImageView ivUpload;
    @NonNull
    public final TextView tvContractType;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track;
     * ActivityAdditionalInfoBindingImpl passes 0.
     */
    protected ActivityAdditionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etContractNumber, EditText etIdName, EditText etIdNumber, EditText etLandRightNumber
        , GridLayout glCredit, ImageView ivUpload, TextView tvContractType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContractNumber = etContractNumber;
        this.etIdName = etIdName;
        this.etIdNumber = etIdNumber;
        this.etLandRightNumber = etLandRightNumber;
        this.glCredit = glCredit;
        this.ivUpload = ivUpload;
        this.tvContractType = tvContractType;
    }
}
