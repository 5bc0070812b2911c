/*
 * Binds the adapter_send_tel row: a root LinearLayout, a TextView that takes the long-click
 * listener, and an included date-row binding. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then pushes the message into the date binding
 * and, on a full bind only, attaches the listener. The event handler is never pushed into a view.
 * _internalCallbackOnLongClick reads it at the moment of the press and passes it the view and the
 * current message.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class AdapterSendTelBindingImpl extends AdapterSendTelBinding implements com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 3 slots: 0 is the root, 1 is the text view, and 2 holds the included date
        // layout, which is attached under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {2},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
        // No view is mapped by id alone, so mapBindings receives null for this table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnLongClickListener mCallback23;

    public AdapterSendTelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterSendTelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the date binding at id 0.
        super(bindingComponent, root, 1
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[2]
            );
        setContainedBinding(this.auroraTvMsgitemDate);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit, and it is set nowhere else in this class. It
                // reattaches the long-click listener on the next pass.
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
        // The binding has pending work if its own flags are non-zero or if the included date
        // binding still has pending work.
        if (auroraTvMsgitemDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than eventImpl and imMessage are rejected with false.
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

    @Override
    public void setEventImpl(@Nullable com.lanberen.nimlibrary.binding.EventImpl EventImpl) {
        this.mEventImpl = EventImpl;
        synchronized(this) {
            // The bit 0x2 is in neither mask in executeBindings, so setting the handler schedules
            // a pass that updates no view. The new handler takes effect when the next long press
            // reads mEventImpl.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    @Override
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            // The bit 0x4 marks imMessage. The next pass forwards the message to the date binding.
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-object change of the date binding marks bit 0x1, which forces a
                    // pass that runs the date binding.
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
            // Taking and clearing the flags under the lock means bits set during this pass start
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

        // 0xc is the imMessage bit 0x4 plus the full bit 0x8. For example, flags of 0x4 give 0x4 &
        // 0xc = 0x4, so this block runs, while 0x4 & 0x8 = 0, so the listener block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.auroraTvMsgitemDate.setImMessage(imMessage);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnLongClickListener(mCallback23);
        }
        // The date binding runs last, so it applies the message set just above in the same pass.
        executeBindingsOn(auroraTvMsgitemDate);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;

        // A null handler leaves the press unconsumed by returning false.
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {
            return eventImpl.onLongClick(callbackArg_0, imMessage);
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): auroraTvMsgitemDate
        flag 1 (0x2L): eventImpl
        flag 2 (0x4L): imMessage
        flag 3 (0x8L): null
    flag mapping end*/
}
