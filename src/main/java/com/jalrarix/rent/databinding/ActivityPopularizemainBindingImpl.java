/*
 * Maps the fourteen id-bearing views of activity_popularizemain into the base class's fields and
 * runs no expressions. The static id table tells mapBindings which slot each view goes into. The
 * constructor casts slots 1 to 14 in the base constructor's order, and the dirty flag only records
 * that a rebind is pending.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalrarix.rent.R;

public class ActivityPopularizemainBindingImpl extends ActivityPopularizemainBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is the root. They must match the casts in the
        // constructor: for example, card_popularizemain_house at 1 becomes the CardView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_popularizemain_house, 1);
        sViewsWithIds.put(R.id.iv_popularizemain_pic, 2);
        sViewsWithIds.put(R.id.layout_popularizemain_add, 3);
        sViewsWithIds.put(R.id.layout_popularizemain_allchoices, 4);
        sViewsWithIds.put(R.id.layout_popularizemain_couponinfo, 5);
        sViewsWithIds.put(R.id.layout_popularizemain_houseinfo, 6);
        sViewsWithIds.put(R.id.layout_popularizemain_pay, 7);
        sViewsWithIds.put(R.id.tv_popularizemain_addchoice, 8);
        sViewsWithIds.put(R.id.tv_popularizemain_allprice, 9);
        sViewsWithIds.put(R.id.tv_popularizemain_coupon_price, 10);
        sViewsWithIds.put(R.id.tv_popularizemain_houseinfo, 11);
        sViewsWithIds.put(R.id.tv_popularizemain_houseprice, 12);
        sViewsWithIds.put(R.id.tv_popularizemain_housetitle, 13);
        sViewsWithIds.put(R.id.tv_popularizemain_pay, 14);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPopularizemainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityPopularizemainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Sets flag 0x1 and schedules a rebind; hasPendingBindings stays true until
        // executeBindings resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables; every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, because the base class gets a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 is the whole rebind: there are no bound expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
