/*
 * Maps the views of activity_vrapply for its base type; the layout binds no data. sViewsWithIds
 * gives each of 21 view ids a slot from 1 to 21, and mapBindings fills a 22-slot array with the
 * root at slot 0. The constructor casts slots 1 to 21 in order to EditText, TextView, ImageView,
 * LinearLayout or plain View. A single dirty bit tracks whether a pass is pending, and the pass
 * only clears it.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVrapplyBindingImpl extends ActivityVrapplyBinding {

    /**
     * Filled once in the static block below; slot numbers follow the alphabetical order of the
     * ids, and each slot must line up with its position in the constructor's argument list.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrarix.rent.R.id.et_block, 1);
        sViewsWithIds.put(com.jalrarix.rent.R.id.et_build, 2);
        sViewsWithIds.put(com.jalrarix.rent.R.id.et_house_estate, 3);
        sViewsWithIds.put(com.jalrarix.rent.R.id.et_phone, 4);
        sViewsWithIds.put(com.jalrarix.rent.R.id.et_room, 5);
        sViewsWithIds.put(com.jalrarix.rent.R.id.et_select_date, 6);
        sViewsWithIds.put(com.jalrarix.rent.R.id.et_unit, 7);
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_vrapply_byme, 8);
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_vrapply_byother, 9);
        sViewsWithIds.put(com.jalrarix.rent.R.id.iv_vrapply_study, 10);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_vrapply_by, 11);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_vrapply_byme, 12);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_vrapply_byother, 13);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_vrapply_info_byme, 14);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_vrapply_rule, 15);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_rule, 16);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_rule_zq, 17);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_submit, 18);
        sViewsWithIds.put(com.jalrarix.rent.R.id.tv_vrapply_study, 19);
        sViewsWithIds.put(com.jalrarix.rent.R.id.view_rule, 20);
        sViewsWithIds.put(com.jalrarix.rent.R.id.view_vrapply_by, 21);
    }

    public ActivityVrapplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 = the root slot plus 21 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ActivityVrapplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n becomes the nth view argument. Slot 3, et_house_estate, is cast to TextView
        // rather than EditText, and slots 20 and 21 stay plain Views; a layout whose view types
        // differ throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            );
        ((View) bindings[0]).setTag(null);
        // Lets bind() on the root find this binding again.
        setRootTag(root);
        // Queues the first pass; with no data it only clears the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit.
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
        // There are no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the mask, so hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
