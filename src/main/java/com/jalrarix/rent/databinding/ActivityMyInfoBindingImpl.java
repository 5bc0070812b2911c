/*
 * Concrete binding for activity_my_info. The constructor walks the inflated tree once, collects
 * the views into a 17-slot array and passes them to the parent constructor in field order. The
 * layout binds no variables or observed fields, so its only state is one dirty-flag word. The
 * constructor sets that word through invalidateAll, requestRebind schedules executeBindings, and
 * that call just clears it again.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 of the bindings array come from this id-to-slot map. Slot 0, read below
        // for layoutSelfinfoRoot, has no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_selfinfo_avatar, 1);
        sViewsWithIds.put(R.id.iv_selfinfo_avatar, 2);
        sViewsWithIds.put(R.id.layout_selfinfo_name, 3);
        sViewsWithIds.put(R.id.tv_selfinfo_name, 4);
        sViewsWithIds.put(R.id.layout_selfinfo_id, 5);
        sViewsWithIds.put(R.id.tv_selfinfo_id, 6);
        sViewsWithIds.put(R.id.layout_selfinfo_company, 7);
        sViewsWithIds.put(R.id.tv_selfinfo_company, 8);
        sViewsWithIds.put(R.id.layout_selfinfo_time, 9);
        sViewsWithIds.put(R.id.tv_selfinfo_time, 10);
        sViewsWithIds.put(R.id.layout_selfinfo_city, 11);
        sViewsWithIds.put(R.id.tv_selfinfo_city, 12);
        sViewsWithIds.put(R.id.layout_selfinfo_cetification, 13);
        sViewsWithIds.put(R.id.layout_selfinfo_myshop, 14);
        sViewsWithIds.put(R.id.tv_selfinfo_wx, 15);
        sViewsWithIds.put(R.id.tv_selfinfo_shopinfo, 16);
    }

    public ActivityMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 gives one slot for each index from 0 to 16. mapBindings searches the subtree under
        // root and puts each view with a mapped id at its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            );
        // Clears the root's tag, and setRootTag then records this binding on root, so the view can
        // later be traced back to its binding.
        this.layoutSelfinfoRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. 0x1 replaces the all-ones start value, and
                // the lock pairs with the ones in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only clears the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
