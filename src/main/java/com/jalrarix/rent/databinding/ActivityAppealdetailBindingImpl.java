/*
 * Fills the appeal-detail binding from an inflated view tree. A static table maps fifteen view ids
 * to slots 3 to 17 of an 18-slot array. mapBindings fills those slots plus slots 0 to 2, which
 * hold the root and two LinearLayouts that have no table entry. The constructor hands the slots to
 * the superclass and wraps the two upload slots in ViewUploadBinding, then clears tags and
 * invalidates. With no variables, each binding pass only resets the dirty flag.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.jalrarix.rent.R;

public class ActivityAppealdetailBindingImpl extends ActivityAppealdetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indexes the private constructor reads; slots 0 to 2
        // are absent because they are not found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_appealdetail_video1, 3);
        sViewsWithIds.put(R.id.iv_appealdetail_video2, 4);
        sViewsWithIds.put(R.id.layout_appealdetail_desp, 5);
        sViewsWithIds.put(R.id.tv_appealdetail_desp, 6);
        sViewsWithIds.put(R.id.layout_appealdetail_image, 7);
        sViewsWithIds.put(R.id.ed_appealdetail_name, 8);
        sViewsWithIds.put(R.id.ed_appealdetail_tel, 9);
        sViewsWithIds.put(R.id.ed_appealdetail_reason, 10);
        sViewsWithIds.put(R.id.layout_appealdetail_realexplor, 11);
        sViewsWithIds.put(R.id.iv_appealdetail_realexplor, 12);
        sViewsWithIds.put(R.id.layout_appealdetail_addimage, 13);
        sViewsWithIds.put(R.id.layout_appealdetail_video, 14);
        sViewsWithIds.put(R.id.tv_appealdetail_address, 15);
        sViewsWithIds.put(R.id.layout_appealdetail_all, 16);
        sViewsWithIds.put(R.id.layout_appealdetail_only, 17);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public ActivityAppealdetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, one more than the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAppealdetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // name field comes from slot 8, reason from slot 10 and tel from slot 9.
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (EditText) bindings[10]
            , (EditText) bindings[9]
            , (ImageView) bindings[12]
            , (bindings[3] != null) ? ViewUploadBinding.bind((View) bindings[3]) : null
            , (bindings[4] != null) ? ViewUploadBinding.bind((View) bindings[4]) : null
            , (GridLayout) bindings[13]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag each stored view carried, leaving getTag null on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so it can later be retrieved from the view.
        setRootTag(root);
        // All fields are assigned by this point; this marks the binding dirty and requests the
        // first rebind.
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
            // This stays non-zero until executeBindings runs, so the method returns true from
            // construction until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
