/*
 * Binds one adapter row whose root LinearLayout holds a TextView and an included view_msgitem_date
 * binding, driven by two variables: a message and an event handler. Setters record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, passes the message to the date binding, and attaches the long-click listener after a full
 * invalidate. A long click on the TextView goes through mCallback58 to
 * _internalCallbackOnLongClick, which calls the handler with the message current at that moment.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class AdapterSendLetBCallCBindingImpl extends AdapterSendLetBCallCBinding implements com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the TextView, and 2 the included date layout,
        // which setIncludes attaches under slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {2},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnLongClickListener mCallback58;

    public AdapterSendLetBCallCBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-element array in the slot order set up by sIncludes; the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterSendLetBCallCBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the date binding, which onFieldChange sees as field 0.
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
        mCallback58 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass sets the listener and the date
        // binding's message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full invalidate replaces any pending bits with 0x8,
                // and 0x8 falls inside every mask that executeBindings tests.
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
        // A pending change in the included date binding also counts as pending here.
        if (auroraTvMsgitemDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored.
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
            // No branch in executeBindings tests 0x2 alone, because the handler is read only when
            // a long click happens, not pushed into any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    @Override
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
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
        // Only a whole-object change (BR._all) of the included binding marks flag 0x1; any other
        // field id returns false.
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
            // Snapshot then clear under the lock, so a setter called during binding sets fresh
            // bits for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // 0xc is imMessage (0x4) plus full invalidate (0x8). After only setImMessage, 0x4 & 0xc =
        // 0x4, so the date binding is updated, and 0x4 & 0x8 = 0, so the listener is not set
        // again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.auroraTvMsgitemDate.setImMessage(imMessage);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnLongClickListener(mCallback58);
        }
        // Runs the date binding's own pending bindings in this same pass, after it has received
        // the message.
        executeBindingsOn(auroraTvMsgitemDate);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;



        // Fields are read when the click happens; without a handler it returns false, so the long
        // click is not consumed.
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
