/*
 * Binds the card for a received house-info message in which a phone number was granted: a title, a
 * call row, a send text, and included date, avatar and display-name layouts. The setters store the
 * message or event handler, mark a bit in mDirtyFlags and request a rebind, and executeBindings
 * forwards the message to all three includes and the handler to the avatar include. The call row's
 * listener is attached on the full pass that invalidateAll starts, and each click reads the
 * current handler and message. Title and send text are mapped but get no value here.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

/**
 * Fills the date, avatar and name of the "phone number granted" card; a click on the call row makes the call.
 */
public class AdapterReceiveHouseInfoGrantedPhoneBindingImpl extends AdapterReceiveHouseInfoGrantedPhoneBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 to 3 the root's own views (slot 2 a LinearLayout, slots 1 and 3
        // TextViews), and 4, 5 and 6 the date, avatar and name includes under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"view_msgitem_date", "view_msgitem_avatar", "view_msgitem_display_name"},
            new int[] {4, 5, 6},
            new int[] {R.layout.view_msgitem_date, R.layout.view_msgitem_avatar, R.layout.view_msgitem_display_name});
        // No view is mapped by id alone; each one is found by binding tag or include position.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public AdapterReceiveHouseInfoGrantedPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must match the slot count above; the private constructor casts each slot of the
        // returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterReceiveHouseInfoGrantedPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot except the root goes to the base class, which exposes the includes and views
        // as public fields; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[5]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[4]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDisplayNameBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        // All three includes become child bindings, so invalidation, pending checks and lifecycle
        // owner reach them.
        setContainedBinding(this.auroraTvMsgitemDate);
        setContainedBinding(this.auroraIvMsgitemAvatar);
        setContainedBinding(this.auroraTvMsgitemDisplayName);
        // Tags of the mapped views are cleared, as for the root.
        this.title.setTag(null);
        this.llMakeCall.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 exists, because the pass it starts attaches mCallback1 to the
        // call row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x4, which passes all three masks: 0x4 &
                // 0x5, 0x4 & 0x6 and 0x4 & 0x4 are all non-zero.
                mDirtyFlags = 0x4L;
        }
        // Each include is also fully invalidated, so it redraws even when its own inputs have not
        // changed.
        this.auroraTvMsgitemDate.invalidateAll();
        this.auroraIvMsgitemAvatar.invalidateAll();
        this.auroraTvMsgitemDisplayName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked in the same order they are bound, after this row's own bits.
        if (this.auroraTvMsgitemDate.hasPendingBindings()) {
            return true;
        }
        if (this.auroraIvMsgitemAvatar.hasPendingBindings()) {
            return true;
        }
        if (this.auroraTvMsgitemDisplayName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and leaves the fields unchanged.
        boolean variableSet = true;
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
            // Bit 0 reaches only the 0x5 branch; the date and name includes never receive the
            // handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventImpl);
        super.requestRebind();
    }
    @Override
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            // With only bit 1 set, 0x2 & 0x6 = 2 forwards the message to all three includes, while
            // 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0 skip the handler and the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to all three includes.
        super.setLifecycleOwner(lifecycleOwner);
        this.auroraTvMsgitemDate.setLifecycleOwner(lifecycleOwner);
        this.auroraIvMsgitemAvatar.setLifecycleOwner(lifecycleOwner);
        this.auroraTvMsgitemDisplayName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under one lock, so a setter running during this pass
            // marks a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        if ((dirtyFlags & 0x5L) != 0) {
            this.auroraIvMsgitemAvatar.setEventImpl(eventImpl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.auroraTvMsgitemDate.setImMessage(imMessage);
            this.auroraIvMsgitemAvatar.setImMessage(imMessage);
            this.auroraTvMsgitemDisplayName.setImMessage(imMessage);
        }
        // The listener is set only on a full pass; since mCallback1 reads the fields at click
        // time, later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llMakeCall.setOnClickListener(mCallback1);
        }
        // Includes run their own bindings after receiving their values, so the card updates in one
        // pass.
        executeBindingsOn(this.auroraTvMsgitemDate);
        executeBindingsOn(this.auroraIvMsgitemAvatar);
        executeBindingsOn(this.auroraTvMsgitemDisplayName);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not read, as 1 is the only callback id; handler and message are those
        // current at click time.
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // With no handler set, a tap on the call row does nothing.
        if (eventImpl != null) {
            eventImpl.houseInfoMakePhoneCall(callbackArg_0, imMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventImpl
        flag 1 (0x2L): imMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
