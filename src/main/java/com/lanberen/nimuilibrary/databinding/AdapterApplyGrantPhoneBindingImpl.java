/*
 * Keeps the row's views in step with two variables, the EventImpl and the IMMessage, by way of a
 * three-bit dirty mask. The setters store a value, set its bit and ask for a rebind.
 * executeBindings then clears the mask and pushes each changed value into the included date,
 * avatar and send-state bindings that use it. The image and the two text views are mapped but
 * never written here; the bubble only gets its long-click listener. Invalidation, pending checks
 * and the lifecycle owner are passed on to all three included bindings.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;
import com.lanberen.nimuilibrary.R;

/**
 * Fills the date, avatar and send state of the sent "view phone number" request; a long click offers the message menu.
 */
public class AdapterApplyGrantPhoneBindingImpl extends AdapterApplyGrantPhoneBinding implements com.lanberen.nimuilibrary.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the bubble, image and two text views at 1 to 4, and the
        // three includes at 5 to 7, matching the casts in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // All three includes sit under the root (slot 0) and fill slots 5, 6 and 7 in the order of
        // the names.
        sIncludes.setIncludes(0,
            new String[] {"view_msgitem_date", "view_msgitem_avatar", "view_msgitem_send_oper"},
            new int[] {5, 6, 7},
            new int[] {R.layout.view_msgitem_date, R.layout.view_msgitem_avatar, R.layout.view_msgitem_send_oper});
        // No view is mapped by id alone; every bound view has a slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lanberen.nimuilibrary.databinding.ViewMsgitemSendOperBinding mboundView7;
    // listeners
    private final android.view.View.OnLongClickListener mCallback1;

    public AdapterApplyGrantPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the eight slots described above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterApplyGrantPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemAvatarBinding) bindings[6]
            , (com.lanberen.nimuilibrary.databinding.ViewMsgitemDateBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag used to locate the view during mapping.
        this.mboundView0.setTag(null);
        // Links the included binding to this one as a child.
        setContainedBinding(this.auroraTvMsgitemDate);
        setContainedBinding(this.auroraIvMsgitemAvatar);
        this.mboundView7 = (com.lanberen.nimuilibrary.databinding.ViewMsgitemSendOperBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.bubble.setTag(null);
        this.pic.setTag(null);
        this.title.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanberen.nimuilibrary.generated.callback.OnLongClickListener(this, 1);
        // Sets every view up on the first pass, including the bubble listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet executeBindings still pushes both variables because its
                // masks 0x5 and 0x6 both contain 0x4.
                mDirtyFlags = 0x4L;
        }
        this.auroraTvMsgitemDate.invalidateAll();
        this.auroraIvMsgitemAvatar.invalidateAll();
        this.mboundView7.invalidateAll();
        // Schedules a pass instead of running executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own mask is non-zero or any included binding is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.auroraTvMsgitemDate.hasPendingBindings()) {
            return true;
        }
        if (this.auroraIvMsgitemAvatar.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the eventImpl and imMessage ids are accepted; any other id leaves the state
        // unchanged and returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventImpl);
        // Bits accumulate with OR, so calling both setters before the next pass gives a mask of
        // 0x3 and one pass handles both.
        super.requestRebind();
    }
    @Override
    public void setImMessage(@Nullable com.netease.nimlib.sdk.msg.model.IMMessage ImMessage) {
        this.mImMessage = ImMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imMessage);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts receive the same lifecycle owner as this binding.
        this.auroraTvMsgitemDate.setLifecycleOwner(lifecycleOwner);
        this.auroraIvMsgitemAvatar.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter running during the pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // 0x5 is the eventImpl bit or the full-rebind bit; the date include takes no EventImpl.
        if ((dirtyFlags & 0x5L) != 0) {
            this.auroraIvMsgitemAvatar.setEventImpl(eventImpl);
            this.mboundView7.setEventImpl(eventImpl);
        }
        // 0x6 is the imMessage bit or the full-rebind bit; e.g. after setImMessage alone (0x2),
        // all three includes get the message while the bubble listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.auroraTvMsgitemDate.setImMessage(imMessage);
            this.auroraIvMsgitemAvatar.setImMessage(imMessage);
            this.mboundView7.setImMessage(imMessage);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind; the listener reads mEventImpl and mImMessage at click
            // time, so later changes need no new listener.
            this.bubble.setOnLongClickListener(mCallback1);
        }
        // The included bindings run their pending work right after receiving the new values.
        executeBindingsOn(this.auroraTvMsgitemDate);
        executeBindingsOn(this.auroraIvMsgitemAvatar);
        executeBindingsOn(this.mboundView7);
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // Without an EventImpl the long click is not consumed; a null message is passed on as it
        // is.
        if (eventImpl != null) {
            return eventImpl.onLongClick(callbackArg_0, imMessage);
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventImpl
        flag 1 (0x2L): imMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
