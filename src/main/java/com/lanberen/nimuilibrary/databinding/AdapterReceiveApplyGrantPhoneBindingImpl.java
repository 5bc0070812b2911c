/*
 * Implements the apply-grant-phone item binding. It maps twelve view slots, including three nested
 * item bindings (date, avatar and send-operation), pushes eventImpl and imMessage into those
 * bindings, and routes clicks on tvGrant to eventImpl.clickAgreeBApplyGrantPhone. Setters set bits
 * in mDirtyFlags and request a rebind. executeBindings takes the flags out under a lock, forwards
 * only what the set bits require, then runs each nested binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the three nested bindings.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class AdapterReceiveApplyGrantPhoneBindingImpl extends AdapterReceiveApplyGrantPhoneBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all. Slots 0 and 1 are the containers that hold includes, 2 is tvGrant,
        // 3 to 5 are the included bindings, and 6 to 11 are the id-only views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The root container in slot 0 includes the date layout into slot 3. The RelativeLayout in
        // slot 1 includes the avatar and send-operation layouts into slots 4 and 5.
        sIncludes.setIncludes(0, 
            new String[] {"view_msgitem_date"},
            new int[] {3},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_date});
        sIncludes.setIncludes(1, 
            new String[] {"view_msgitem_avatar", "view_msgitem_send_oper"},
            new int[] {4, 5},
            new int[] {com.lanberen.nimuilibrary.R.layout.view_msgitem_avatar,
                com.lanberen.nimuilibrary.R.layout.view_msgitem_send_oper});
        // These views are reached only by id and carry no expressions, so mapBindings places them
        // through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.bubble, 6);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.title, 7);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.tv_content, 8);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.pic, 9);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.ll, 10);
        sViewsWithIds.put(com.lanberen.nimuilibrary.R.id.divider, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemSendOperBinding mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public AdapterReceiveApplyGrantPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterReceiveApplyGrantPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields. Field 0 observes the date binding and field 1 the avatar binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[4]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Registers each nested binding as contained so the base class links it to this one.
        // mboundView11 is registered only after its own assignment.
        setContainedBinding(this.auroraIvMsgitemAvatar);
        setContainedBinding(this.auroraTvMsgitemDate);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemSendOperBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.tvGrant.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4 (0x10). That bit matches each of the masks 0x14, 0x18 and 0x10
                // in executeBindings, so it forces every step.
                mDirtyFlags = 0x10L;
        }
        auroraTvMsgitemDate.invalidateAll();
        auroraIvMsgitemAvatar.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in any nested binding counts, so a caller waiting on this binding also
        // waits on its includes.
        if (auroraTvMsgitemDate.hasPendingBindings()) {
            return true;
        }
        if (auroraIvMsgitemAvatar.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id. A value of the wrong type fails the cast.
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
        // Set under the lock because executeBindings reads and clears the same field. The bit
        // stays set until that swap.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are notified first. The scheduled pass then forwards the new
        // value to the avatar and send-operation bindings.
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    @Override
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested bindings get the same owner, so any lifecycle-aware observation inside them
        // follows this item.
        super.setLifecycleOwner(lifecycleOwner);
        auroraTvMsgitemDate.setLifecycleOwner(lifecycleOwner);
        auroraIvMsgitemAvatar.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks this binding dirty and asks for a rebind. The bits 0x1 and 0x2 are
        // never tested in executeBindings; they only keep hasPendingBindings true until the next
        // pass.
        switch (localFieldId) {
            case 0 :
                return onChangeAuroraTvMsgitemDate((com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) object, fieldId);
            case 1 :
                return onChangeAuroraIvMsgitemAvatar((com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuroraTvMsgitemDate(com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding AuroraTvMsgitemDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuroraIvMsgitemAvatar(com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding AuroraIvMsgitemAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting under the lock means a bit set by a setter during this pass stays
        // in mDirtyFlags and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;

        // Example: after only setImMessage the flags are 0x8. 0x8 & 0x14 is 0, so eventImpl is not
        // sent again, while 0x8 & 0x18 is 8, so the message goes to all three includes.
        if ((dirtyFlags & 0x14L) != 0) {

            this.auroraIvMsgitemAvatar.setEventImpl(eventImpl);
            this.mboundView11.setEventImpl(eventImpl);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.auroraIvMsgitemAvatar.setImMessage(imMessage);
            this.auroraTvMsgitemDate.setImMessage(imMessage);
            this.mboundView11.setImMessage(imMessage);
        }
        // Only a full invalidation sets 0x10, so the listener is attached once per invalidateAll
        // rather than on every variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvGrant.setOnClickListener(mCallback21);
        }
        // Runs each include's pending bindings now, after it has received the new values, instead
        // of waiting for its own scheduled pass.
        executeBindingsOn(auroraTvMsgitemDate);
        executeBindingsOn(auroraIvMsgitemAvatar);
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;



        // sourceId is never checked because mCallback21 is the only callback. Both fields are read
        // at click time, so a click uses the current eventImpl and message rather than those of
        // the last pass. With no eventImpl the click does nothing.
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        if (eventImplJavaLangObjectNull) {




            // Passes the clicked view along with imMessage, which may be null.
            eventImpl.clickAgreeBApplyGrantPhone(callbackArg_0, imMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): auroraTvMsgitemDate
        flag 1 (0x2L): auroraIvMsgitemAvatar
        flag 2 (0x4L): eventImpl
        flag 3 (0x8L): imMessage
        flag 4 (0x10L): null
    flag mapping end*/
}
