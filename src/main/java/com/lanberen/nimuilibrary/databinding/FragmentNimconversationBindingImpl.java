/*
 * Binds the conversation screen. The input-row include and the views found by id are handed to the
 * base class, and the only value that reaches a view is the adapter, which executeBindings sets on
 * the RecyclerView. setAdapter marks bit 0x1 and schedules a rebind, invalidateAll sets 0x8, the
 * full-pass bit, and the other two setters only store their values. Each pass also runs the input
 * row's bindings.
 */
package com.lanberen.nimuilibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

/**
 * Slot 0 is the root; slot 1 the included input row (a direct child of the root); the other views
 * are found by id. The adapter is set on the message list.
 */
public class FragmentNimconversationBindingImpl extends FragmentNimconversationBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the input-row include, and 2 to 7 are the views listed
        // in sViewsWithIds below.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"nim_message_activity_text_layout"}, new int[] {1}, new int[] {R.layout.nim_message_activity_text_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads back, so changing a number here means
        // changing the matching cast there.
        sViewsWithIds.put(R.id.scroll_conversation_controll_top, 2);
        sViewsWithIds.put(R.id.layout_conversation_controll_top, 3);
        sViewsWithIds.put(R.id.rv_conversation, 4);
        sViewsWithIds.put(R.id.layout_conversation_controll, 5);
        sViewsWithIds.put(R.id.kp_panel_root, 6);
        sViewsWithIds.put(R.id.tv_autoreply, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNimconversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNimconversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, not slot order, so the
        // indices 6, 5, 3, 1, 4, 2, 7 must line up with its parameters.
        super(bindingComponent, root, 0
            , (cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.lanberen.nimuilibrary.databinding.NimMessageActivityTextLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include slot 1 is exposed by the base class as layoutConversationTextLayout; linking
        // it routes its rebind requests through this binding.
        setContainedBinding(this.layoutConversationTextLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is kept; 0x9 contains it, so a full pass always applies the adapter
                // again, even a null one.
                mDirtyFlags = 0x8L;
        }
        layoutConversationTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's unapplied changes count as pending for the whole screen.
        if (layoutConversationTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type fails the cast.
        if (BR.adapter == variableId) {
            setAdapter((com.lanberen.nimlibrary.ui.adapter.ConversationAdapter) variable);
        }
        else if (BR.eventImpl == variableId) {
            setEventImpl((com.lanberen.nimlibrary.binding.EventImpl) variable);
        }
        else if (BR.houseInfoCardGrantedPhone == variableId) {
            setHouseInfoCardGrantedPhone((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.lanberen.nimlibrary.ui.adapter.ConversationAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Setting the same adapter again still marks 0x1, and the next pass sets it on the
            // list again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
        // The layout reads no property of the handler, so no rebind is scheduled.
        this.mEventImpl = EventImpl;
    }
    @Override
    public void setHouseInfoCardGrantedPhone(@Nullable java.lang.String HouseInfoCardGrantedPhone) {
        // Kept for the rows to read; nothing in this layout shows it.
        this.mHouseInfoCardGrantedPhone = HouseInfoCardGrantedPhone;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutConversationTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched (local field count 0), so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.ui.adapter.ConversationAdapter adapter = mAdapter;

        // 0x9 is the adapter bit or the full-pass bit. Example: after setAdapter the flags are
        // 0x1, and 0x1 & 0x9 = 0x1, so the list receives the adapter. Bits 0x2 and 0x4 from the
        // mapping are not tested here.
        if ((dirtyFlags & 0x9L) != 0) {
            this.rvConversation.setAdapter(adapter);
        }
        // Runs on every pass, so the input row's own pending work is applied together with the
        // screen's.
        executeBindingsOn(layoutConversationTextLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): eventImpl
        flag 2 (0x4L): houseInfoCardGrantedPhone
        flag 3 (0x8L): null
    flag mapping end*/
}
