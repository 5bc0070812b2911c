/*
 * Resolves the 34 id-bearing views of the new house-detail layout and passes them to the base
 * class, but binds no data. The static table gives each view id a slot from 1 to 34 in the array
 * that mapBindings fills. The private constructor casts each slot to the view type expected at
 * that position. No variable is accepted and executeBindings only clears the flags, so after
 * construction only code holding the binding changes these views.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHouseNewdetailBindingImpl extends ActivityHouseNewdetailBinding {

    /**
     * Filled once in the static block, shared by every instance and only read after that.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow the ids in alphabetical order and must match the argument order
        // in the private constructor. If one changes without the other, a cast throws
        // ClassCastException or a field silently gets the wrong view of the same type.
        sViewsWithIds.put(com.jalrarix.rent.R.id.bottom_title, 1);
        sViewsWithIds.put(com.jalrarix.rent.R.id.detail_share, 2);
        sViewsWithIds.put(com.jalrarix.rent.R.id.detail_yt, 3);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_housedetail_buildyear, 4);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_housedetail_decorate, 5);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_housedetail_floor, 6);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_housedetail_forward, 7);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_housedetail_fxk, 8);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_housedetail_lift, 9);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_housedetail_mright, 10);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_housedetail_pic, 11);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_housedetail_tool, 12);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_housedetail_tradetime, 13);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_root_housedetail, 14);
        sViewsWithIds.put(com.jalrarix.rent.R.id.pic_recycler, 15);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_area, 16);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_buildyear, 17);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_decorate, 18);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_edit, 19);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_floor, 20);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_forward, 21);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_fxk, 22);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_id, 23);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_infotype, 24);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_lift, 25);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_mright, 26);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_price, 27);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_price_label, 28);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_sub_title, 29);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_title, 30);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_tradetime, 31);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_type, 32);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_housedetail_year, 33);
        sViewsWithIds.put(com.jalrarix.rent.R.id.view_housedetail_line, 34);
    }

    public ActivityHouseNewdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: slot 0 for the root plus 34 id-mapped views. The count must be greater than
        // the largest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    private ActivityHouseNewdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 34 go to the base constructor in order. Slot 14 is cast to RelativeLayout,
        // slot 15 to RecyclerView and the last slot to a plain View.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[34]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds and returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because the layout has no variables. It only marks the
                // initial pass as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false: the layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
