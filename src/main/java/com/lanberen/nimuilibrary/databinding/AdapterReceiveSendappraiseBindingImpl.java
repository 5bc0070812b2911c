/*
 * Binds an IMMessage to a message row whose root LinearLayout holds an included date view and five
 * TextViews. Setters record changes as bits in mDirtyFlags and request a rebind. executeBindings
 * then copies and clears those bits under the lock, passes the message to the included date
 * binding when the message bit or the full-refresh bit is set, and runs that binding's own pending
 * work. The date binding is observed as local field 0, so a whole-object change in it also marks
 * this binding dirty.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class AdapterReceiveSendappraiseBindingImpl extends AdapterReceiveSendappraiseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout is mapped into seven slots: slot 0 is the root, slot 1 is the included date
        // layout, and slots 2 to 6 are the TextViews registered in sViewsWithIds below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {1},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.tv_appraise_1, 2);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.tv_appraise_2, 3);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.tv_appraise_3, 4);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.tv_appraise_send, 5);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.tv_appraise_sendfinish, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterReceiveSendappraiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array in the slot order set up in the static block,
        // and the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterReceiveSendappraiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the included date binding.
        super(bindingComponent, root, 1
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.auroraTvMsgitemDate);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every view field is assigned before the first full bind is scheduled; it
        // also replaces the all-ones start value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them. 0x8 is the full-refresh bit, and 0x8
                // & 0xc is nonzero, so the next pass forwards the message even if setImMessage was
                // never called.
                mDirtyFlags = 0x8L;
        }
        auroraTvMsgitemDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included date binding counts as pending here, because
        // executeBindings runs it.
        if (auroraTvMsgitemDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than eventImpl and imMessage returns false and stores nothing.
        if (BR.eventImpl == variableId) {
            setEventImpl((com.lanberen.nimlibrary.binding.EventImpl) variable);
        }
        else if (BR.imMessage == variableId) {
            setImMessage((com.netease.nimlib.sdk.msg.model.IMMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
        // Only stores the handler; unlike setImMessage, it sets no dirty bit and requests no
        // rebind.
        this.mEventImpl = EventImpl;
    }
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            // Bit 0x4 marks the message as changed; executeBindings tests it through the mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        auroraTvMsgitemDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuroraTvMsgitemDate((com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuroraTvMsgitemDate(com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding AuroraTvMsgitemDate, int fieldId) {
        // Only a whole-object change (BR._all) in the date binding sets bit 0x1. A single-property
        // change returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during the pass sets a
            // fresh bit and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // Mask 0xc covers bit 0x4 (message set) and bit 0x8 (full refresh). After invalidateAll
        // the flags are 0x8, and 0x8 & 0xc = 0x8, so the message is forwarded.
        if ((dirtyFlags & 0xcL) != 0) {
            this.auroraTvMsgitemDate.setImMessage(imMessage);
        }
        // Runs the date binding's pending work at once, after it has received the current message.
        executeBindingsOn(auroraTvMsgitemDate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): auroraTvMsgitemDate
        flag 2 (0x4L): imMessage
        flag 3 (0x8L): null
    flag mapping end*/
}
