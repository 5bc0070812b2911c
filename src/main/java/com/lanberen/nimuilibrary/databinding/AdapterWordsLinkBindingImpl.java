/*
 * Tracks what has changed in a bit mask and, when a rebind runs, pushes the current message into
 * the included date row's binding. Setters, the include's change callback and invalidateAll each
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings takes the
 * mask and clears it in one locked step. It then applies the message if the message bit or the
 * full-refresh bit is set, and lastly lets the include run its own pending work. The event handler
 * is stored but drives no view here.
 */
package com.lanberen.nimuilibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lanberen.nimlibrary.binding.EventImpl;
import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

public class AdapterWordsLinkBindingImpl extends AdapterWordsLinkBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: slot 0 is the root, and the root includes view_msgitem_date, whose
        // binding is placed in slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {1},
            new int[] {R.layout.view_msgitem_date});
        sViewsWithIds = new SparseIntArray();
        // tv_words is located by its id and stored in slot 2.
        sViewsWithIds.put(R.id.tv_words, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterWordsLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterWordsLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: field 0 is the included date binding, and its changes arrive
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Makes the included binding a child of this one, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.auroraTvMsgitemDate);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the single full-refresh bit and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) means refresh everything; it is assigned rather than OR-ed in, which
                // drops any narrower bits because the full refresh covers them.
                mDirtyFlags = 8L;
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
        // Work pending only in the included binding still counts, because executeBindings runs it.
        if (auroraTvMsgitemDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.eventImpl == variableId) {
            setEventImpl((EventImpl) variable);
        }
        else if (BR.imMessage == variableId) {
            setImMessage((IMMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventImpl(@Nullable EventImpl EventImpl) {
        this.mEventImpl = EventImpl;
    }

    @Override
    public void setImMessage(@Nullable IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            // Bit 2 (0x4) marks the message as changed for executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
        // Only a whole-object change of the include sets bit 0; changes to specific properties are
        // reported as unhandled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IMMessage imMessage = mImMessage;

        // 0xc combines the message bit 0x4 and the full-refresh bit 0x8. A mask of 0x4 or 0x8
        // pushes the message, while a mask of 0x1 alone gives 0x1 & 0xc = 0 and skips the push.
        if ((dirtyFlags & 0xcL) != 0) {
            this.auroraTvMsgitemDate.setImMessage(imMessage);
        }
        // Runs the included binding's pending bindings now, after it has received the message.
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
