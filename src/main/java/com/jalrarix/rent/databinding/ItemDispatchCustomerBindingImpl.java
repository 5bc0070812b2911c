/*
 * Binds one customer entry to a list row. setIsExpand and setCustomerInfo store their value, set a
 * dirty bit (0x1 or 0x2) and request a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose inputs changed. The expand flag drives the indicator rotation and
 * the show-all label, while the customer object drives the texts, the status color and whether the
 * call button, price and requirement rows are shown. Bit 0x4 is the full-refresh bit and falls
 * inside both masks (0x5 and 0x6), so invalidateAll, which the constructor calls, repaints every
 * view.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

public class ItemDispatchCustomerBindingImpl extends ItemDispatchCustomerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views reached by id get fixed slots 13 to 17 in the array that mapBindings fills, and
        // the constructor casts those same indices, so a slot changed here must also change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_remark, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.title_status, 15);
        sViewsWithIds.put(R.id.title_area, 16);
        sViewsWithIds.put(R.id.blank, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemDispatchCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an 18-slot array (indices 0 to 17), and the private
        // constructor picks each view out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemDispatchCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are watched, and each slot is cast to the
        // view type in the order of the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        this.area.setTag(null);
        this.call.setTag(null);
        this.date.setTag(null);
        this.indicator.setTag(null);
        // Slots 0 and 2, the root layout and the remark text, are kept in this class's own fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        this.priceRange.setTag(null);
        this.requirement.setTag(null);
        this.showAll.setTag(null);
        this.status.setTag(null);
        this.titlePriceRange.setTag(null);
        this.titleRequirement.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh state, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the bits instead of ORing them, because 0x4 alone selects both
                // update blocks: 0x4 & 0x5 and 0x4 & 0x6 are both nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, and executeBindings resets the field to 0 when it
            // takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric id: 29 goes to setIsExpand, 18 goes to setCustomerInfo, and
        // any other id returns false and changes nothing.
        boolean variableSet = true;
        if (29 == variableId) {
            setIsExpand((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setCustomerInfo((com.jalrarix.rent.beans.CepCustomerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsExpand(@Nullable java.lang.Boolean IsExpand) {
        this.mIsExpand = IsExpand;
        synchronized(this) {
            // Bit 0x1 reruns only the expand-dependent part, because 0x1 & 0x5 is nonzero and 0x1
            // & 0x6 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setCustomerInfo(@Nullable com.jalrarix.rent.beans.CepCustomerInfo CustomerInfo) {
        this.mCustomerInfo = CustomerInfo;
        synchronized(this) {
            // Bit 0x2 reruns only the customer part, because 0x2 & 0x6 is nonzero and 0x2 & 0x5 is
            // zero, so the indicator and the show-all label are left untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 there are no observed fields, so there is no field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter call made during this pass marks
        // a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isExpand = mIsExpand;
        com.jalrarix.rent.beans.CepCustomerInfo customerInfo = mCustomerInfo;
        // These defaults stand whenever their block is skipped or customerInfo is null: null
        // texts, show_btn 0 and status color 0.
        int indicatorRotation = 0;
        java.lang.String showAllText = null;
        java.lang.String customerInfoStatusText = null;
        java.lang.String customerInfoArea = null;
        java.lang.String customerInfoStatusColor = null;
        java.lang.String customerInfoDetail = null;
        int customerInfoShowBtn = 0;
        java.lang.String customerInfoPrice = null;
        java.lang.String customerInfoName = null;
        java.lang.String customerInfoRemark = null;
        java.lang.String customerInfoCtime = null;
        java.lang.String customerInfoRemarkDefault = null;
        int statusTextColor = 0;
        boolean customerInfoRemarkEmpty = false;
        int callVisibility = 0;
        int requirementVisibility = 0;
        int priceVisibility = 0;

        // safeUnbox turns a null isExpand into false, so an unset flag shows the collapsed state
        // with rotation 0 and the second label.
        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(isExpand)
                boolean isExpandUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isExpand);
            if ((dirtyFlags & 0x5L) != 0) {
                if(isExpandUnboxed) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

                // the indicator is turned upside down while the item is expanded
                indicatorRotation = ((isExpandUnboxed) ? (180) : (0));
                // The label switches between two fixed strings, using the first while expanded and
                // the second while collapsed.
                showAllText = ((isExpandUnboxed) ? ("\u6536\u8d77") : ("\u67e5\u770b\u5168\u90e8"));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Getters are read only for a non-null customer; otherwise every derived value
                // keeps its default.
                if (customerInfo != null) {
                    customerInfoStatusText = customerInfo.getStatus_text();
                    customerInfoArea = customerInfo.getArea();
                    customerInfoStatusColor = customerInfo.getStatus_color();
                    customerInfoDetail = customerInfo.getDetail();
                    customerInfoShowBtn = customerInfo.getShow_btn();
                    customerInfoPrice = customerInfo.getPrice();
                    customerInfoName = customerInfo.getName();
                    customerInfoRemark = customerInfo.getRemark();
                    customerInfoCtime = customerInfo.getCtime();
                }

                // read Color.parseColor(customerInfo.status_color)
                if (customerInfoStatusColor != null) {
                    statusTextColor = android.graphics.Color.parseColor(customerInfoStatusColor);
                }
                // isEmpty is true for both null and "", so a missing detail hides the requirement
                // text and its title.
                boolean customerInfoDetailEmpty = android.text.TextUtils.isEmpty(customerInfoDetail);
                // The call button shows only when show_btn is exactly 1; a value of 0 or 2, or a
                // null customer, hides it.
                boolean callVisibleBool = customerInfoShowBtn == 1;
                boolean customerInfoPriceEmpty = android.text.TextUtils.isEmpty(customerInfoPrice);
                // read "".equals(customerInfo.remark)
                customerInfoRemarkEmpty = "".equals(customerInfoRemark);
                if((dirtyFlags & 0x6L) != 0) {
                    if(customerInfoDetailEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(callVisibleBool) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(customerInfoPriceEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(customerInfoRemarkEmpty) {
                            // Bit 0x10 marks a remark equal to "", and it is checked below to
                            // decide whether remark_default must be read.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Hidden views use GONE, so they take no space, and each value view shares its
                // visibility with its title view, e.g. an empty price hides both priceRange and
                // titlePriceRange.
                callVisibility = ((callVisibleBool) ? (View.VISIBLE) : (View.GONE));
                requirementVisibility = ((customerInfoDetailEmpty) ? (View.GONE) : (View.VISIBLE));
                priceVisibility = ((customerInfoPriceEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        java.lang.String remarkText = null;

        // remark_default is read only when remark is exactly "". A null remark fails that test, so
        // remarkText becomes null rather than the default.
        if ((dirtyFlags & 0x10L) != 0) {

            if (customerInfo != null) {
                // read customerInfo.remark_default
                customerInfoRemarkDefault = customerInfo.getRemark_default();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // read "".equals(customerInfo.remark) ? customerInfo.remark_default : customerInfo.remark
                remarkText = ((customerInfoRemarkEmpty) ? (customerInfoRemarkDefault) : (customerInfoRemark));
        }
        // Every customer-dependent view is written together whenever bit 0x2 or 0x4 is set.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.area, customerInfoArea);
            this.call.setVisibility(callVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, customerInfoCtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, remarkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, customerInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceRange, customerInfoPrice);
            this.priceRange.setVisibility(priceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirement, customerInfoDetail);
            this.requirement.setVisibility(requirementVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, customerInfoStatusText);
            this.status.setTextColor(statusTextColor);
            this.titlePriceRange.setVisibility(priceVisibility);
            this.titleRequirement.setVisibility(requirementVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Rotation is applied only when getBuildSdkInt() is at least 11; otherwise the
            // indicator is not rotated.
            if (getBuildSdkInt() >= 11) {

                this.indicator.setRotation(indicatorRotation);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showAll, showAllText);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with 0x4
     * before it returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
