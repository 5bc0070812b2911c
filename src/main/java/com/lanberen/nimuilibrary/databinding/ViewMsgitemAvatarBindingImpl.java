/*
 * Binds a message's sender to one SimpleDraweeView avatar, which is the layout root. When the
 * message changes, its from-account goes to BindingAdapters.loadAvatarImage, and a tap calls the
 * bound EventImpl's gotoUserInfo with that account. Setters store a variable, set its bit in
 * mDirtyFlags under the object's lock and call requestRebind. executeBindings later takes and
 * clears those bits and redraws only what they cover. The click listener is created once in the
 * constructor and attached only on a pass that carries the 0x4 bit from invalidateAll.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanberen.nimuilibrary.BR;

public class ViewMsgitemAvatarBindingImpl extends ViewMsgitemAvatarBinding implements com.lanberen.nimuilibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback42;

    public ViewMsgitemAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views of root into a one-slot array, because the root
        // SimpleDraweeView is the only bound view and there are no includes or extra ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewMsgitemAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.facebook.drawee.view.SimpleDraweeView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.lanberen.nimuilibrary.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs last, so the view and the click callback exist before the first pass
        // is queued; it replaces the all-ones start value of mDirtyFlags with the single 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare; a non-null object of the wrong
        // type for a known id fails the cast with ClassCastException.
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
            // Bit 0x1 alone updates no view, since executeBindings tests only 0x6 and 0x4; a new
            // handler still takes effect because the click callback reads mEventImpl at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventImpl);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass sets a fresh bit and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // imMessage.getFromAccount()
        java.lang.String imMessageGetFromAccount = null;
        // imMessage != null
        boolean imMessageJavaLangObjectNull = false;

        // 0x6 covers a new message (0x2) and a full invalidation (0x4); for example, flags 0x1
        // after only setEventImpl give 0x1 & 0x6 = 0, so the avatar is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {

            imMessageJavaLangObjectNull = (imMessage) != (null);
            if (imMessageJavaLangObjectNull) {


                imMessageGetFromAccount = imMessage.getFromAccount();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // With no message bound, the adapter receives a null account.
            com.lanberen.nimlibrary.binding.BindingAdapters.loadAvatarImage(this.mboundView0, imMessageGetFromAccount);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only when bit 0x4 is present, so later message changes keep the listener already
            // attached.
            this.mboundView0.setOnClickListener(mCallback42);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventImpl
        com.lanberen.nimlibrary.binding.EventImpl eventImpl = mEventImpl;
        // imMessage
        com.netease.nimlib.sdk.msg.model.IMMessage imMessage = mImMessage;
        // eventImpl != null
        boolean eventImplJavaLangObjectNull = false;
        // imMessage != null
        boolean imMessageJavaLangObjectNull = false;



        imMessageJavaLangObjectNull = (imMessage) != (null);
        eventImplJavaLangObjectNull = (eventImpl) != (null);
        // The tap is ignored unless both a handler and a message are bound; sourceId is not
        // checked.
        if (eventImplJavaLangObjectNull) {
            if (imMessageJavaLangObjectNull) {




                eventImpl.gotoUserInfo(callbackArg_0, imMessage.getFromAccount());
            }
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
